/*
 * Routes clicks on the online reservation screen by view id. The submit branch validates input and
 * starts AddGoodsOrderTask on a new thread. The date-label branch validates and starts
 * AddGoodsOrderCheckTask. Both branches show a progress dialog, and their results go to
 * activity.handler. The date and time branches open pickers whose listeners write the chosen
 * values back onto the activity, where the submit branch reads them.
 */
package com.zenlano.shenzhen.viewPager.shopping.detail;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.c.task.AddGoodsOrderCheckTask;
import com.zenlano.shenzhen.c.task.AddGoodsOrderTask;
import com.zenlano.shenzhen.util.AppUtils;
import com.zenlano.shenzhen.util.DialogUtils;

/**
 * 在线预约页面的点击事件监听器。 根据不同的按钮ID执行不同的操作：
 * - 提交按钮：收集输入数据构建订单参数并提交到服务器
 * - 预约按钮：校验输入后发起订单校验请求
 * - 日期/时间按钮：弹出选择对话框
 * - 返回按钮：关闭Activity
 */
final class ReservationClickListener implements View.OnClickListener {

	final OnlineReservationActivity activity;

	ReservationClickListener(OnlineReservationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.payment_online_reservation_area_layout:
			activity.finish();
			break;
		case R.id.more_charge_button:
			// checkInput returns "0" on success; any other string is shown to the user as the
			// message.
			String validateResult = OnlineReservationActivity.checkInput(activity, false);
			if (!"0".equals(validateResult)) {
				DialogUtils.showMessageDialog(activity.context, validateResult);
				return;
			}
			// ReservationHandler enables the button again only for codes 9999 and 200, which keeps
			// a second order from starting while this one runs.
			AppUtils.setViewEnabled(activity.submitButton,
					false);

			activity.showDialog(null,
					activity.getString(R.string.connecting_network));
			// The name sent is the typed name followed by the salutation from
			// ReservationRadioListener. The time sent is activity.date from
			// ReservationDateListener, a space, then the time text.
			activity.queryTask = new AddGoodsOrderTask(activity.handler,
					activity.context, activity.storeId, activity.goodsIdArray, activity.numberArray, 
					activity.nameEdit.getText().toString() + activity.femaleLabel, activity.userId, 
					activity.userMobile, activity.idNumber, activity.date+" "+activity.timeText.getText().toString());
			new Thread(activity.queryTask).start();

			AppUtils.hideKeyboard(v);
			break;
		case R.id.payment_online_reservation_date_label:
			
			// This check passes the flag true, unlike the submit branch, and it leaves the submit
			// button enabled.
			String validateResult1 = OnlineReservationActivity.checkInput(activity, true);
			if (!"0".equals(validateResult1)) {
				DialogUtils.showMessageDialog(activity.context, validateResult1);
				return;
			}

			activity.showDialog(null, activity.getString(R.string.connecting_network));
			activity.reserveTask = new AddGoodsOrderCheckTask(activity.handler,
					activity.context, activity.userMobile);
			new Thread(activity.reserveTask).start();

			AppUtils.hideKeyboard(v);
			break;
		case R.id.payment_online_reservation_date:
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(new Date());
			// Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so the picker opens on
			// today. MONTH is zero-based, and ReservationDateListener corrects it.
			new DatePickerDialog(activity.context,
					new ReservationDateListener(this), calendar.get(1),
					calendar.get(2), calendar.get(5)).show();
			break;
		case R.id.payment_online_reservation_time:
			AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
			TimePicker timePicker = new TimePicker(activity.context);
			builder.setView(timePicker);
			Calendar currentTime = Calendar.getInstance();
			timePicker.setIs24HourView(true);
			// Fields 11 and 12 are HOUR_OF_DAY and MINUTE, so the 24-hour picker starts at the
			// current time. TimeConfirmListener receives the picker so it can read it on confirm.
			timePicker.setCurrentHour(currentTime.get(11));
			timePicker.setCurrentMinute(currentTime.get(12));
			builder.setTitle("请选择时间");
			builder.setPositiveButton("确  定", new TimeConfirmListener(this, timePicker));
			builder.create().show();
			break;
		}
	}

}
