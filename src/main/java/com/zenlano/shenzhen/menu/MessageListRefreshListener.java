/*
 * Drives paging of the message list. Pulling to refresh resets the page counter and sort marker
 * and reloads from the first page. Loading more fetches again unless the page counter has dropped
 * to zero or below.
 */
package com.zenlano.shenzhen.menu;

import com.zenlano.shenzhen.customWidget.xListView.XListViewListener;
import com.zenlano.shenzhen.R;

final class MessageListRefreshListener
  implements XListViewListener
{
  final MenuMessageListActivity activity;

  MessageListRefreshListener(MenuMessageListActivity paramMenuMessageListActivity)
  {
    this.activity = paramMenuMessageListActivity;
  }

  @Override
  public final void onRefresh()
  {
    this.activity.page = 1;
    this.activity.lastSortTime = "";
    this.activity.listView.setPullLoadEnable(true);
    MenuMessageListActivity.isLoading = true;
    this.activity.loadMessages();
  }

  @Override
  public final void onLoadMore()
  {
    // When page is zero or less, both list animations stop and the footer shows the no-more hint
    // instead of loading.
    if (this.activity.page <= 0)
    {
      this.activity.listView.stopRefresh();
      this.activity.listView.stopLoadMore();
      this.activity.listView.setFooterText(this.activity.getString(R.string.xlistview_footer_hint_no_more));
      return;
    }
    MenuMessageListActivity.isLoading = false;
    this.activity.loadMessages();
    this.activity.finishListUpdate();
  }
}
