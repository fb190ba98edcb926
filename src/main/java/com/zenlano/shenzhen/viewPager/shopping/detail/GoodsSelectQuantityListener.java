/*
 * Reacts to quantity changes on the goods selection screen: it shows the new total in the total
 * price text and enables the submit button only while that total is not zero.
 */
package com.zenlano.shenzhen.viewPager.shopping.detail;

final class GoodsSelectQuantityListener implements QuantityChangeListener
{
    final OnlineReservationGoodsSelectActivity activity;
    
    GoodsSelectQuantityListener(OnlineReservationGoodsSelectActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public final void onQuantityChanged(int total)
    {
        activity.totalPriceText.setText(String.valueOf(total));
        // Zero dims the button to alpha 100 and disables it; any other total, negative ones
        // included, restores full opacity.
        if(total == 0)
        {
            activity.submitButton.getBackground().setAlpha(100);
            activity.submitButton.setEnabled(false);
        }
        else
        {
            activity.submitButton.getBackground().setAlpha(255);
            activity.submitButton.setEnabled(true);
        }
        
    }  
}
