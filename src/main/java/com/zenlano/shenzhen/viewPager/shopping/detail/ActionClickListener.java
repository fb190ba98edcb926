/*
 * Handles clicks on the goods selection screen: the back control closes the activity, and the
 * charge button collects the chosen goods and opens OnlineReservationActivity with them. The
 * extras are read from activity fields right after collectSelectedGoods returns, so the activity
 * must be fully set up before a click arrives.
 */
package com.zenlano.shenzhen.viewPager.shopping.detail;

import android.content.Intent;
import android.view.View;

import com.zenlano.shenzhen.R;

final class ActionClickListener implements View.OnClickListener 
{
    final OnlineReservationGoodsSelectActivity activity;
    
    ActionClickListener(OnlineReservationGoodsSelectActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) 
    {
        switch(v.getId()) 
        {
            case R.id.more_back:
                activity.finish();
                break;
            case R.id.more_charge_button:
                 // This call runs before any extra is read, so the ids, amounts and count sent
                 // below are the values as they stand after it returns.
                 OnlineReservationGoodsSelectActivity.collectSelectedGoods(activity);
                 Intent intent=new Intent();
                 // Both lists travel as their toString() text under string keys, so the receiving
                 // screen gets text and has to parse it back.
                 intent.putExtra("goodsIDJsonArray",activity.goodsIds.toString());
                 intent.putExtra("numberJsonArray", activity.goodsAmounts.toString());
                 intent.putExtra("storeID", activity.storeIdText);
                 intent.putExtra("securityArea", activity.count);
                 intent.setClass(activity.context, OnlineReservationActivity.class);
                 activity.startActivity(intent);
                 break;
        }
    }
};
