/*
 * Loads the next page when scrolling stops at the end of the list. onScroll records whether the
 * last item is visible, and onScrollStateChanged acts on that flag once the list goes idle.
 */
package com.zenlano.shenzhen.viewPager.services.lost;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

final class PhotoScrollListener implements OnScrollListener {

	final LostListPage page;
	
	PhotoScrollListener(LostListPage page) {
		this.page = page;
	}
	
	@Override
	public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// 判断是否已滚动到列表底部
		if (firstVisibleItem + visibleItemCount >= totalItemCount) {
			page.atBottom = true;
		} else {
			page.atBottom = false;
		}
	}
	
	@Override
	public void onScrollStateChanged(AbsListView listView, int scrollState) {
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) { // 空闲状态
			if (page.atBottom) {
				if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) { // 空闲状态
					// 距离足够了，加载下一页数据
					if (page.nextPage > 0) {
						page.loadPage();
					}
				}
			}
		}
	}

}
