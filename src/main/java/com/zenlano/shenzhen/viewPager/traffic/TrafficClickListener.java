/*
 * Handles the traffic page's top controls: the menu control toggles HomeActivity's sliding layout,
 * the weather control opens WeatherActivity for the city name from resources with an empty city
 * code, and the search control opens SearchServiceActivity. Every screen is started from the
 * fragment's context.
 */
package com.zenlano.shenzhen.viewPager.traffic;

import android.content.Intent;
import android.view.View;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.home.HomeActivity;
import com.zenlano.shenzhen.search.SearchServiceActivity;
import com.zenlano.shenzhen.weather.WeatherActivity;

final class TrafficClickListener implements View.OnClickListener 
{
    final TrafficFragment fragment;
    
    TrafficClickListener(TrafficFragment trafficFragment)
    {
        this.fragment = trafficFragment;
    }
    
    @Override
    public final void onClick(View v)
    {
        switch(v.getId())
        {
            case R.id.imagebutton_menu:
                // This reads the static HomeActivity.slidingLayout, so that field must be set
                // before the menu is clicked.
                if(HomeActivity.slidingLayout.isOpen()) {
                    HomeActivity.slidingLayout.close();
                }
                else {
                    HomeActivity.slidingLayout.open();
                }
                break;
            case R.id.btn_weather:
            {
                Intent intent = new Intent();
                intent.setClass(this.fragment.context, WeatherActivity.class);
                intent.putExtra("cityCode", "");
                intent.putExtra("cityName", this.fragment.context.getString(R.string.shenzhen_name));
                this.fragment.context.startActivity(intent);
                break;
            }
            case R.id.btn_search:
            {
                Intent intent = new Intent();
                intent.setClass(this.fragment.context, SearchServiceActivity.class);
                this.fragment.context.startActivity(intent);
                break;
            }
        }
    }
}
