/*
 * Turns a pull on the page's elastic scroll view into a store-home request with no progress
 * dialog, one request at a time.
 */
package com.zenlano.shenzhen.viewPager.shopping;

import com.zenlano.shenzhen.customWidget.elasticScrollView.ElasticScrollListener;

final class ShoppingRefreshListener
  implements ElasticScrollListener
{
  final ShoppingPage page;
  
  ShoppingRefreshListener(ShoppingPage paramShoppingPage)
  {
    this.page = paramShoppingPage;
  }
  
  @Override
  public final void onRefresh()
  {
    // ShoppingDataCallback clears refreshing when the response arrives, which allows the next
    // pull.
    if (!this.page.refreshing)
    {
      this.page.refreshing = true;
      this.page.loadData(false);
    }
  }
}
