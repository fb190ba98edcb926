/*
 * Handles the store detail response: the loading dialog is closed, a network error shows an alert,
 * and a successful result either opens the store's H5 page in a web view or fills the native
 * detail view and goods list. Whenever there is no error, response.extra is passed to
 * ActionHandler, even if success is false.
 */
package com.zenlano.shenzhen.viewPager.shopping.detail;

import airport.api.Serverimpl.ResponseCallback;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.ActionHandler;
import airport.api.Ui.alert.Alert;
import airport.api.model.StoreDetail;

import android.view.View;
import android.widget.FrameLayout;

import com.zenlano.shenzhen.R;

final class ShoppingDetailCallback implements ResponseCallback
{
    final ShoppingStoreDetailActivity activity;
    
    ShoppingDetailCallback(ShoppingStoreDetailActivity owner)
    {
        this.activity = owner;
    }

    @Override
    public final void onResult(ServerResponse response)
    {
        activity.dismissDialog();

        if(response.error != null)
        {
            Alert localAlert = new Alert();
            localAlert.show(activity.context.getString(R.string.networkErr));
        }
        else
        {
            if(response.success)
            {
                StoreDetail obj = (StoreDetail) response.result;
                String htmlUrl = obj.h5url;
                // A null or empty h5url picks the native layout; any other value shows the web
                // container and loads the page, leaving goodsList untouched.
                if((htmlUrl != null) && (!htmlUrl.equals("")))
                {
                    activity.webContainer = ((FrameLayout) activity.findViewById(R.id.webview_container));
                    activity.webContainer.setVisibility(View.VISIBLE);
                    ShoppingStoreDetailActivity.initWebView(activity);
                    ShoppingStoreDetailActivity.loadWebPage(activity, htmlUrl);
                }
                else
                {
                    // goodsList must be non-null here, because its size is read just below.
                    activity.goodsList = obj.goods;
                    ShoppingStoreDetailActivity.showStoreDetail(activity, obj);

                    // An empty goods list still shows the store details but skips drawing the
                    // goods.
                    if(activity.goodsList.size() != 0)
                    {
                        ShoppingStoreDetailActivity.showGoods(activity, activity.goodsList);
                    }
                }
            }
            
            // Runs for both true and false success; only an error response skips it.
            new ActionHandler(activity.context).handleAction(response.extra);
        }
        
    }
};
