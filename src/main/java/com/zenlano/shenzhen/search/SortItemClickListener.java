/*
 * Opens the page for one result entry on the sort screen. It uses the JSON object bound when the
 * listener was built, not an adapter position.
 */
package com.zenlano.shenzhen.search;

import android.content.Intent;
import android.view.View;

import com.zenlano.shenzhen.viewPager.services.html.ShowHtmlActivity;
import com.zenlano.shenzhen.viewPager.services.lost.LostShowActivity;

import org.json.JSONObject;

final class SortItemClickListener implements View.OnClickListener {

    final SearchSortActivity activity;

    private final JSONObject json;

    SortItemClickListener(SearchSortActivity activity, JSONObject json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public final void onClick(View v) {
        String url = json.optString("url", "");
        // The url "app:lost" opens the lost-item screen. Every other url, including a missing one
        // read as "", opens ShowHtmlActivity.
        if ("app:lost".equals(url)) {
            Intent intent = new Intent(activity.context, LostShowActivity.class);
            activity.context.startActivity(intent);
        } else {
            Intent intent = new Intent(activity.context, ShowHtmlActivity.class);
            // The entry's name and url go in as html_name and html_url, and each defaults to an
            // empty string.
            intent.putExtra("html_name", json.optString("name", ""));
            intent.putExtra("html_url", url);
            activity.context.startActivity(intent);
        }
    }

}
