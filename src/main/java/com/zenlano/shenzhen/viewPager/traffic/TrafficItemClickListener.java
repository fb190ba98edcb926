/*
 * Opens a tapped traffic site's web page in ShowHtmlActivity, passing the item's name and URL as
 * extras.
 */
package com.zenlano.shenzhen.viewPager.traffic;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenlano.shenzhen.viewPager.services.html.ShowHtmlActivity;

import org.json.JSONObject;

final class TrafficItemClickListener implements AdapterView.OnItemClickListener
{
    final TrafficFragment fragment;
    
    TrafficItemClickListener(TrafficFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Position 0 is skipped because updateWeatherView always adds a header first; the other
        // headers hold only itemName, so their empty url is skipped below.
        if(position != 0)
        {
            JSONObject json = (JSONObject)parent.getItemAtPosition(position);
            String url = json.optString("url");
            if ((url != null) && (!url.equals("")))
            {
                Intent intent = new Intent(this.fragment.context, ShowHtmlActivity.class);
                intent.putExtra("html_name", json.optString("name", ""));
                intent.putExtra("html_url", json.optString("url", ""));
                this.fragment.context.startActivity(intent);
            }
        }
    }
}
