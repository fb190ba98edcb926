/*
 * Turns result codes from the goods loading task into screen updates on the selection activity:
 * 100 means data arrived, 200 a load failure and 9999 a network error, and any other code is
 * ignored. On success it copies the task's results into activity and static fields before
 * showGoods draws the list.
 */
package com.zenlano.shenzhen.viewPager.shopping.detail;

import android.os.Handler;
import android.os.Message;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DialogUtils;

final class LoadMessageHandler extends Handler 
{
    final OnlineReservationGoodsSelectActivity activity;
    
    LoadMessageHandler(OnlineReservationGoodsSelectActivity activity)
    {
        super();
        this.activity = activity;
    }
    
    @Override
    public final void handleMessage(Message msg) 
    {
        switch(msg.what) 
        {
            case 100:   
                activity.dismissDialog();
                activity.goodsItems = activity.goodsTask.getGoods();
                // An empty list is reported with a toast; the list is still stored in goodsItems,
                // so later reads see the empty list rather than older goods.
                if(activity.goodsItems.size() == 0) 
                {
                    DialogUtils.showToastAndCooldown(activity.context, activity.getString(R.string.goods_datafailed));
                }
                else
                {   
                    // These copies happen only for a non-empty list, so after an empty result
                    // count, selectedIndex and storeId keep their earlier values.
                    activity.count = activity.goodsTask.getSecurityArea();
                    OnlineReservationGoodsSelectActivity.selectedIndex = activity.goodsTask.getMaxGoodsCount();
                    OnlineReservationGoodsSelectActivity.storeId = activity.goodsTask.getMaxGoodsCountPrompt();
                    activity.showGoods(activity.goodsItems);
                }
                break;
            case 200:  
                activity.dismissDialog();
                DialogUtils.showToastAndCooldown(activity.context, activity.getString(R.string.goods_failed));
                break;
            case 9999:
                // Unlike codes 100 and 200, this case does not dismiss the loading dialog before
                // showing its own.
                activity.showCancelableDialog(activity.getString(R.string.networkErr));
                break;
        }
    }
};
