/*
 * On click, opens ShowHtmlActivity and passes the item's "html" value as the extra "html_url".
 */
package com.zenlano.shenzhen.viewPager;

import android.content.Intent;
import android.view.View;

import com.zenlano.shenzhen.viewPager.services.html.ShowHtmlActivity;

import org.json.JSONObject;

final class HtmlLinkClickListener implements View.OnClickListener {
	final MyViewPagerAdapterInsideShopping adapter;
	private final JSONObject item;

	HtmlLinkClickListener(MyViewPagerAdapterInsideShopping adapter, JSONObject item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// The null fallback makes an item without an "html" key a no-op rather than opening an
		// empty page.
		String htmlUrl = item.optString("html", null);
		if (htmlUrl != null) {
			Intent intent = new Intent(adapter.context, ShowHtmlActivity.class);
			intent.putExtra("html_url", htmlUrl);
			adapter.context.startActivity(intent);
		}
	}
}
