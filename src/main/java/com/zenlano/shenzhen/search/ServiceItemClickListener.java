/*
 * Opens the page behind a tapped row of the service result list, reading that row's JSON object
 * from the adapter.
 */
package com.zenlano.shenzhen.search;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenlano.shenzhen.viewPager.services.html.ShowHtmlActivity;
import com.zenlano.shenzhen.viewPager.services.lost.LostShowActivity;

import org.json.JSONObject;

final class ServiceItemClickListener implements AdapterView.OnItemClickListener {

    final SearchResultListForServiceActivity activity;

    ServiceItemClickListener(SearchResultListForServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View arg1, int position, long arg3) {
        // The adapter must hold JSONObject items, or this cast throws ClassCastException.
        JSONObject json = (JSONObject) adapterView.getItemAtPosition(position);
        String url = json.optString("url", "");
        // The literal url "app:lost" opens the lost-item screen. Any other url, including a
        // missing one that optString reads as "", opens the HTML viewer.
        if ("app:lost".equals(url)) {
            Intent intent = new Intent(activity.context, LostShowActivity.class);
            activity.context.startActivity(intent);
        } else {
            Intent intent = new Intent(activity.context, ShowHtmlActivity.class);
            // The viewer gets the row's name under html_name and the url under html_url, and each
            // defaults to an empty string.
            intent.putExtra("html_name", json.optString("name", ""));
            intent.putExtra("html_url", url);
            activity.context.startActivity(intent);
        }
    }

}
