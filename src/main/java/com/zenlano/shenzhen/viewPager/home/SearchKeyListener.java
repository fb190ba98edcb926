/*
 * Key listener on the home search box that reacts only to an Enter key-down. It hides the soft
 * keyboard and opens SearchSortActivity with the typed text as searchKey. When the box is empty,
 * it shows a toast with a cooldown instead.
 */
package com.zenlano.shenzhen.viewPager.home;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.search.SearchSortActivity;
import com.zenlano.shenzhen.util.DialogUtils;

/**
	 * 搜索框响应回车键
	 * 
	 */
	final class SearchKeyListener implements View.OnKeyListener {
		
		final HomeViewPagerItem owner;

		SearchKeyListener(HomeViewPagerItem self) {
			this.owner = self;
		}

		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			// Other keys and the Enter key-up return false so the EditText handles them normally.
			// An Enter key-down is always consumed, even when the check below skips the search.
			if ((keyCode == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_DOWN) {
				
                InputMethodManager imm = (InputMethodManager) v.getContext()
                		.getSystemService(Context.INPUT_METHOD_SERVICE);
                
                // The search runs only when the input method manager reports that it is active.
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);

                    String searchKey = owner.searchInput.getText().toString();
                    
                    if (searchKey.length() == 0) {
                    	DialogUtils.showToastAndCooldown(owner.context, owner.context.getString(R.string.search_4));
                        return true;
                    } else {
                    	// 跳转到搜索列表页面
                        Intent intent = new Intent();
                        intent.setClass(owner.context, SearchSortActivity.class);
                        // The text is passed unchanged, so a box holding only spaces is not
                        // treated as empty.
                        intent.putExtra("searchKey", searchKey);
                        owner.context.startActivity(intent);
                    }
                }
                
				return true;
			}
			
			return false;
		}
	}
