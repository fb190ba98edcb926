/*
 * Opens the detail screen for a recommended store card built by ShoppingPage.buildTopItems. The
 * card's storeID goes in the "ID" extra, or an empty string when the field is missing.
 */
package com.zenlano.shenzhen.viewPager.shopping;

import android.content.Intent;
import android.view.View;

import com.zenlano.shenzhen.viewPager.shopping.detail.ShoppingStoreDetailActivity;

import org.json.JSONObject;

final class StoreDetailClickListener
  implements View.OnClickListener
{
  final ShoppingPage page;
  private final JSONObject item;
  
  StoreDetailClickListener(ShoppingPage paramShoppingPage, JSONObject paramJSONObject)
  {
    this.page = paramShoppingPage;
    this.item = paramJSONObject;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent();
    localIntent.setClass(this.page.context, ShoppingStoreDetailActivity.class);
    localIntent.putExtra("ID", this.item.optString("storeID", ""));
    this.page.context.startActivity(localIntent);
  }
}
