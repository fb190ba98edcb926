/*
 * Handles clicks on the activity's header controls by view id. Back hides the keyboard and
 * finishes. Search rebinds the current page with the date text and the search box text. The date
 * layout opens a date picker set to today, and the call layout opens the dialer with the phone
 * text. Each title tab switches the pager and sends a line over the app socket.
 */
package com.zenlano.shenzhen.viewPager.services.lost;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.AppUtils;
import com.zenlano.shenzhen.util.DateUtils;
import com.zenlano.shenzhen.viewPager.LinearPageItem;

import java.util.Calendar;
import java.util.Date;

// 根据查询日期、标题栏点击，发送查询请求
final class MainClickListener implements OnClickListener {
	 final LostShowActivity activity;
	
	 MainClickListener(LostShowActivity activity) {
		 this.activity=activity;
	 }
	 
	 @Override
	 public void onClick(View v) {
		 switch (v.getId()) {
		 // 返回
		 case R.id.backButton:
			 	AppUtils.hideKeyboard(activity.searchEdit);
				activity.finish();
				break;
				
			case R.id.searchButton:
				// 发送查询请求
				((LinearPageItem) activity.pages.get(activity.pageNumber-1)).bindExtra(activity.dateText.getText().toString(),activity.searchEdit.getText().toString(), activity.pageNumber);
				//dismiss软键盘
				InputMethodManager keyboard = //
					(InputMethodManager)activity.context.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (keyboard.isActive()) {
					keyboard.hideSoftInputFromWindow(activity.searchEdit.getApplicationWindowToken(), 0);
				}
				break;
				
			// 选择日期
			case R.id.dateLayout:
				Calendar c = Calendar.getInstance();
				c.setTime(new Date());  // 设置日期
			    DatePickerDialog dpd = new DatePickerDialog(activity.context,new DateSetListener(this),
			    	    c.get(Calendar.YEAR), // 年
			    	    c.get(Calendar.MONTH), // 月
			    	    c.get(Calendar.DAY_OF_MONTH) // 日
			    	);
			    dpd.show();
				break;
				
				// 拨打服务电话
			case R.id.callLayout:
				Intent intent=new Intent();
				// ACTION_DIAL only fills in the number; the user still places the call.
				intent.setAction(Intent.ACTION_DIAL);     // 只是打开拨号盘，并输入號碼
				intent.setData(Uri.parse("tel:" + LostShowActivity.phoneText.getText().toString()));
				activity.startActivity(intent);
				break;
			case R.id.titleTaxi: {
				activity.pager.setCurrentItem(0,false);
				// The line carries this tab's code 302, a timestamp string and the previous
				// maxRetry value; maxRetry then becomes 302, so the next tab click sends this
				// tab's code.
				String content = "03 302 " + DateUtils.nowWithOffset() + " " + MyApplication.maxRetry;
				MyApplication.socketManager.send(content);
				MyApplication.maxRetry = 302;
				break;
			}
			case R.id.titleBus: {
				activity.pager.setCurrentItem(1,false);
				String content = "03 303 " + DateUtils.nowWithOffset() + " " + MyApplication.maxRetry;
				MyApplication.socketManager.send(content);
				MyApplication.maxRetry = 303;
				break;
			}

			case R.id.titleMetro: {
				activity.pager.setCurrentItem(2,false);
				String content = "03 304 " + DateUtils.nowWithOffset() + " " + MyApplication.maxRetry;
				MyApplication.socketManager.send(content);
				MyApplication.maxRetry = 304;
				break;
			}
			default:
				break;
			}
		}
}
