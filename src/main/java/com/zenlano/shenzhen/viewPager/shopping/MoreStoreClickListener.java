/*
 * Opens the full store list when the bottom bar of a ShoppingPage is tapped. It passes the page's
 * team id, a kindId of "0" and a localized title, instead of one kind's fields.
 */
package com.zenlano.shenzhen.viewPager.shopping;

import android.content.Intent;
import android.view.View;

import com.zenlano.shenzhen.viewPager.shopping.detail.ShoppingStoreListActivity;
import com.zenlano.shenzhen.R;

final class MoreStoreClickListener
  implements View.OnClickListener
{
  final ShoppingPage page;
  
  MoreStoreClickListener(ShoppingPage paramShoppingPage)
  {
    this.page = paramShoppingPage;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent();
    localIntent.setClass(this.page.context, ShoppingStoreListActivity.class);
    localIntent.putExtra("team", this.page.teamId);
    localIntent.putExtra("kindId", "0");
    localIntent.putExtra("title", this.page.context.getString(R.string.viewpager_shopping_full_store));
    this.page.context.startActivity(localIntent);
  }
}
