/*
 * Receives the store-home response requested by ShoppingPage.loadData(boolean) and fills the page
 * from it. It first clears the pull-to-refresh state and the progress dialog. On success it feeds
 * the first list to the banner pager, the second to the recommended cards and the third to the
 * kind cards. The multiPage flag must be set before bindPager runs, because bindPager reads it to
 * decide whether the outer pager gets the banner pager as its inside view.
 */
package com.zenlano.shenzhen.viewPager.shopping;

import airport.api.Serverimpl.ResponseCallback;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.ActionHandler;
import airport.api.model.ListsResponse;

import java.util.List;

import org.json.JSONObject;
import com.zenlano.shenzhen.R;

final class ShoppingDataCallback
  implements ResponseCallback
{
  final ShoppingPage page;
  
  ShoppingDataCallback(ShoppingPage paramShoppingPage)
  {
    this.page = paramShoppingPage;
  }
  
  @Override
  public final void onResult(ServerResponse paramServerResponse)
  {
    // These are reset first so that a later pull can start another request even when this one
    // failed.
    this.page.scrollView.onRefreshComplete();
    this.page.refreshing = false;
    ShoppingPage.dismissProgress();
    // On a transport error the page keeps its current content, a cancelable prompt with the
    // no-connection message is shown, and the response's extra action is not handled.
    if (paramServerResponse.error != null)
    {
      ShoppingPage.showCancelableProgress(this.page.context, this.page.context.getString(R.string.common_toast_net_not_connect));
      return;
    }
    if (paramServerResponse.success)
    {
      ListsResponse localListsResponse = (ListsResponse)paramServerResponse.result;
      List<JSONObject> localList = localListsResponse.first;
      int size = localList.size();
      if (size == 0)
      {
        // 8 is View.GONE and 0 is View.VISIBLE, so an empty banner list hides the whole banner
        // area.
        this.page.contentLayout.setVisibility(8);
        this.page.viewPager.setVisibility(8);
      }
      else
      {
        this.page.contentLayout.setVisibility(0);
        this.page.viewPager.setVisibility(0);
      }
      // One banner gives nothing to swipe. For example, size 1 makes multiPage false, and
      // bindPager then clears the outer pager's inside view.
      if (size > 1) {
        this.page.multiPage = true;
      } else {
        this.page.multiPage = false;
      }
      // setItems refills the adapter and buildIndicators then reads its new count, so this order
      // matters.
      this.page.setItems(localList);
      this.page.buildIndicators();
      this.page.bindPager();
      this.page.topItems = localListsResponse.second;
      if (this.page.topItems.size() != 0) {
        this.page.buildTopItems();
      }
      this.page.storeItems = localListsResponse.third;
      if (this.page.storeItems.size() != 0) {
        this.page.buildStoreItems();
      }
      if ((this.page.topItems.size() != 0) || (this.page.storeItems.size() != 0)) {
        this.page.bottomLayout.setVisibility(0);
      }
    }
    // This runs for both successful and unsuccessful responses, but not after the error return
    // above.
    new ActionHandler(this.page.context).handleAction(paramServerResponse.extra);
  }
}
