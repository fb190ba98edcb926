/*
 * Keyword entry screen shared by shopping and food search, chosen by the integer "type" extra. The
 * type sets the page title in onCreate and the screen report in onResume. The rest matches the
 * other entry screens: the input gets focus, a runnable opens the keyboard after 100 ms, one click
 * listener serves the back bar and search button, and a key listener handles Enter. The handler is
 * created at construction, before onCreate runs.
 */
package com.zenlano.shenzhen.search;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlano.shenzhen.BaseActivity;
import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DateUtils;
import com.zenlano.shenzhen.util.LogUtils;

/** 美食、购物搜索*/
public class SearchShoppingAndFoodActivity extends BaseActivity {
		Context context = this;

		private LinearLayout topLayout;		// 关闭搜索，返回到上个页面

		EditText searchInput;				// 搜索关键字输入控件

		private Button searchButton;	// 搜索按钮

		private TextView titleView;

		View.OnKeyListener enterKeyListener = new ShoppingAndFoodSearchKeyListener(this);

		int searchType;

		Handler handler = new ShoppingAndFoodHandler(this);


		@Override
		protected void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.search_shopping_food);

			// 0 means shopping and 1 means food; a missing extra gives -1, which leaves the title
			// unset and sends no report.
			searchType = getIntent().getIntExtra("type", -1);

			topLayout = (LinearLayout) findViewById(R.id.searchBar);

			titleView = (TextView) findViewById(R.id.pageTitleView);

			if(searchType == 0) {
				titleView.setText(getString(R.string.shoppingSearch));
			} else if(searchType == 1) {
				titleView.setText(getString(R.string.foodSearch));
			}

			searchButton = (Button) findViewById(R.id.searchBtn);

			searchInput = (EditText) findViewById(R.id.searchInput);
			searchInput.setFocusable(true);
			searchInput.setFocusableInTouchMode(true);
			searchInput.requestFocus();
			// 为了使键盘优先弹出
			searchInput.postDelayed(new ShoppingAndFoodShowKeyboardRunnable(SearchShoppingAndFoodActivity.this), 100);

			ShoppingAndFoodClickListener clickListener = new ShoppingAndFoodClickListener(this);
			topLayout.setOnClickListener(clickListener);
			searchButton.setOnClickListener(clickListener);

			// 注册用户使用回车键
			searchInput.setOnKeyListener(enterKeyListener);
		}


		@Override
		protected void onResume() {
		    super.onResume();
		    // Type 0 sends the "03 202" prefix and type 1 sends "03 204", each followed by the
		    // time and the previous maxRetry, which is then replaced by the same number.
		    if(searchType == 0) {
		    	MyApplication.socketManager.send("03 202 " + DateUtils.nowWithOffset() + " " + MyApplication.maxRetry);
				MyApplication.maxRetry = 202;
		    } else if(searchType == 1) {
		    	MyApplication.socketManager.send("03 204 " + DateUtils.nowWithOffset() + " " + MyApplication.maxRetry);
			    MyApplication.maxRetry = 204;
		    }
		}
		
		@Override
		protected void onDestroy()
		{
			super.onDestroy();
			LogUtils.logError("test", "onDestroyonDestroyonDestroy");
			
		}
}
