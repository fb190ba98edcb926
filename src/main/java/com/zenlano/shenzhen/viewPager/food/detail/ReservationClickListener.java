/*
 * Handles every click on the reservation form by view id: close, party size plus and minus, phone
 * check, date picker, time picker and submit. The phone check and submit validate the phone the
 * same way: an empty phone, a length other than 11, or a PhoneValidator rejection each give a
 * message, and the sentinel "0" means the phone is valid. Network work runs as
 * AddDiningOrderCheckTask or AddDiningOrderTask on a new thread, built with the activity's handler
 * so ReservationHandler receives the results.
 */
package com.zenlano.shenzhen.viewPager.food.detail;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TimePicker;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.c.task.AddDiningOrderCheckTask;
import com.zenlano.shenzhen.c.task.AddDiningOrderTask;
import com.zenlano.shenzhen.util.AppUtils;
import com.zenlano.shenzhen.util.DialogUtils;
import com.zenlano.shenzhen.util.PhoneValidator;

import java.util.Calendar;
import java.util.Date;

final class ReservationClickListener implements View.OnClickListener {
    final OnlineReservationActivity activity;

    ReservationClickListener(OnlineReservationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {

            case R.id.view_reservation_title_layout:
                activity.finish();
                break;

            case R.id.view_reservation_add_one_btn:
                activity.partySize += 1;
                // Capped at 99; a tap at 99 leaves it at 99.
                if (activity.partySize > 99) {
                    activity.partySize = 99;
                }
                activity.personNumberText.setText(activity.partySize + "");
                break;

            case R.id.view_reservation_subtract_one_btn:
                // Decrement is blocked only at exactly 5, the value set in onCreate, so counting
                // down from any higher number stops there.
                if (activity.partySize != 5) {
                    activity.partySize -= 1;
                    activity.personNumberText.setText(activity.partySize + "");
                }
                break;

            case R.id.view_reservation_get_messagecode_btn:
                activity.userPhone = activity.contactPhoneEdit.getText().toString();
                // "0" marks a valid phone; any other value is the message text to show the user.
                String resultPhone = "0";
                if (null == activity.userPhone || "".equals(activity.userPhone)) {
                    resultPhone = activity.getString(R.string.reservation_input_phone);

                } else if (activity.userPhone.length() != 11) {
                    resultPhone = activity.getString(R.string.reservation_input_phone_count);
                } else if (PhoneValidator.isValidPhone(activity.userPhone)) {
                    resultPhone = "0";
                } else {
                    resultPhone = activity.getString(R.string.reservation_input_phone_wrong);
                }

                if ("0".equals(resultPhone)) {
                    activity.showDialog(null, activity.getString(R.string.server_request_data));
                    // The progress dialog shown above is dismissed by ReservationHandler when the
                    // task reports back.
                    activity.queryTask = new AddDiningOrderCheckTask(activity.handler, activity.context, activity.userPhone);
                    new Thread(activity.queryTask).start();
                    AppUtils.hideKeyboard(v);
                } else {
                    DialogUtils.showMessageDialog(activity.context, resultPhone);
                }
                break;

            case R.id.view_reservation_date_layout:
                Calendar c = Calendar.getInstance();
                // The picker opens on today's date, not on the date already chosen in the form.
                c.setTime(new Date());

                DatePickerDialog dateDialog = new DatePickerDialog(activity.context, new ReservationDateListener(this), c.get(Calendar.YEAR), // 传入年份
                        c.get(Calendar.MONTH), // 传入月份
                        c.get(Calendar.DAY_OF_MONTH) // 传入天数
                );
                dateDialog.show();
                break;

            case R.id.view_reservation_time_layout:
                AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
                TimePicker picker = new TimePicker(activity.context);
                builder.setView(picker);
                // The time picker likewise starts at the current time, not at the time shown in
                // the form.
                Calendar calendar = Calendar.getInstance();
                picker.setIs24HourView(true);
                picker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
                picker.setCurrentMinute(calendar.get(Calendar.MINUTE));
                builder.setTitle("请选择时间");
                builder.setPositiveButton("确  定", new ReservationTimeListener(this, picker));
                builder.create().show();
                break;

            case R.id.view_reservation_submit_btn:// 提交按钮
                activity.userPhone = activity.contactPhoneEdit.getText().toString();
                String result = "0";

                if (null == activity.userPhone || "".equals(activity.userPhone)) {
                    result = activity.getString(R.string.reservation_input_phone);
                } else if (activity.userPhone.length() != 11) {
                    result = activity.getString(R.string.reservation_input_phone_count);
                } else if (PhoneValidator.isValidPhone(activity.userPhone)) {
                    // A contact name is required only while contactLayout is on screen; while the
                    // layout is hidden, contactName is sent as it stands.
                    if (!activity.contactLayout.isShown()) {
                        result = "0";
                    } else {
                        activity.contactName = activity.reservationCodeEdit.getText().toString();
                        // 用户名错误
                        if (null == activity.contactName || "".equals(activity.contactName)) {
                            result = activity.getString(R.string.reservation_contact_name);
                        } else {
                            result = "0";
                        }
                    }

                } else {
                    result = activity.getString(R.string.reservation_input_phone_wrong);
                }

                if (!"0".equals(result)) {
                    DialogUtils.showMessageDialog(activity.context, result);
                } else {
                    // Disabled before the task starts so a second tap cannot submit twice;
                    // ReservationHandler enables it again on codes 200 and 9999.
                    AppUtils.setViewEnabled(activity.reservationSubmitBtn, false);
                    // The order gets the name text followed directly by the gender text, and the
                    // dash-form date joined to the HH:mm time text by a space.
                    activity.showDialog(null, activity.getString(R.string.server_request_data));
                    // 添加预约订单提交任务
                    activity.reservationTask = new AddDiningOrderTask(activity.handler, activity.context, activity.diningId, activity.userNameEdit.getText()
                            .toString() + activity.gender, activity.userId, activity.userPhone, activity.contactName, activity.partySize, activity.date + " "
                            + activity.reservationTimeText.getText().toString());
                    // 启动预约订单提交任务
                    new Thread(activity.reservationTask).start();
                    AppUtils.hideKeyboard(v);
                }
                break;
            default:
                break;
        }
    }
}
