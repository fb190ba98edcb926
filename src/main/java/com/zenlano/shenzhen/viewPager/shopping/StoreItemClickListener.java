/*
 * Opens the detail screen for a store tapped in a kind card's row, sending its storeID as the "ID"
 * extra. It launches the same activity with the same extra as StoreDetailClickListener.
 */
package com.zenlano.shenzhen.viewPager.shopping;

import android.content.Intent;
import android.view.View;

import com.zenlano.shenzhen.viewPager.shopping.detail.ShoppingStoreDetailActivity;

import org.json.JSONObject;

final class StoreItemClickListener
  implements View.OnClickListener
{
  final ShoppingPage page;
  private final JSONObject item;
  
  StoreItemClickListener(ShoppingPage paramShoppingPage, JSONObject paramJSONObject)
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
