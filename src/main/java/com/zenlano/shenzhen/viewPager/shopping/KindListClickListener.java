/*
 * Opens the store list for one kind when the "more" link of a kind card from
 * ShoppingPage.buildStoreItems is tapped. It passes the page's team id and the kind's JSON fields
 * as extras.
 */
package com.zenlano.shenzhen.viewPager.shopping;

import android.content.Intent;
import android.view.View;

import com.zenlano.shenzhen.viewPager.shopping.detail.ShoppingStoreListActivity;

import org.json.JSONObject;

final class KindListClickListener
  implements View.OnClickListener
{
  final ShoppingPage page;
  private final JSONObject item;
  
  KindListClickListener(ShoppingPage paramShoppingPage, JSONObject paramJSONObject)
  {
    this.page = paramShoppingPage;
    this.item = paramJSONObject;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent();
    localIntent.setClass(this.page.context, ShoppingStoreListActivity.class);
    localIntent.putExtra("team", this.page.teamId);
    // Unlike MoreStoreClickListener, this path also sets kindType; a missing kindID or name field
    // becomes an empty string instead of failing.
    localIntent.putExtra("kindType", "0");
    localIntent.putExtra("kindId", this.item.optString("kindID", ""));
    localIntent.putExtra("title", this.item.optString("name", ""));
    this.page.context.startActivity(localIntent);
  }
}
