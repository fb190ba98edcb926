/*
 * Order form for the goods picked on the previous screen. onCreate reads the goods IDs and
 * quantities from the intent as JSON array strings and fills in default date and time values. It
 * then hands this activity to ReservationHandler, ReservationClickListener and
 * ReservationRadioListener, which reach the form through its package-visible fields. checkInput
 * validates the mobile and ID number fields and reports the first problem as display text.
 * Registered users (MyApplication.initialized) get their stored mobile in a locked field. Other
 * users see the ID number row, which checkInput then requires.
 */
package com.zenlano.shenzhen.viewPager.shopping.detail;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlano.shenzhen.BaseActivity;
import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.c.task.AddGoodsOrderCheckTask;
import com.zenlano.shenzhen.c.task.AddGoodsOrderTask;
import com.zenlano.shenzhen.util.AppUtils;
import com.zenlano.shenzhen.util.DateUtils;
import com.zenlano.shenzhen.util.PhoneValidator;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * OnlineReservationActivity.class 购物订购界面
 */
public class OnlineReservationActivity extends BaseActivity {

    /* 布局组件 */
    private RelativeLayout areaLayout;
    /**
     * Package-visible because checkInput calls isShown() on it to decide whether an ID number is
     * required; onCreate makes it visible only for users who are not registered.
     */
    RelativeLayout idLayout;
    private RelativeLayout dateLayout;
    private RelativeLayout timeLayout;

    /* 状态值 */
    private int securityArea; // 安全区
    private String pendingValue;
    String femaleLabel;

    /* radiogroup取值 */
    private RadioGroup typeGroup;
    private RadioButton radioOne;
    private RadioButton radioTwo;

    /* 用户信息填入控件 */
    EditText nameEdit;
    EditText mobileEdit;
    EditText idEdit;

    TextView dateText;
    private TextView dateLabel;
    TextView timeText;
    Button submitButton;

    /* 商品、店铺信息 */
    String storeId, userId, userMobile, idNumber;

    /**
     * The chosen date as yyyy-MM-dd, kept in step with the yyyy年MM月dd日 text shown in dateText.
     */
    String date;
    JSONArray goodsIdArray;
    JSONArray numberArray;

    /* handler */
    Handler handler;

    private TextView areaText;

    /* task */
    AddGoodsOrderCheckTask reserveTask;
    AddGoodsOrderTask queryTask;

    Context context = this;

    /**
     * 校验输入的手机号及证件号，通过时返回"0"，否则返回提示文字
     */
    static String checkInput(OnlineReservationActivity activity, boolean skipIdCheck) {
        // Returns "0" when the input passes, otherwise one of four messages: empty mobile, length
        // other than 11, rejected by PhoneValidator.isValidPhone, or empty ID number. The checks run
        // in that order and stop at the first failure. userMobile is overwritten with the field
        // text, so for registered users the value loaded from preferences is replaced by what the
        // field now holds.
        activity.userMobile = activity.mobileEdit.getText().toString();
        String result;
        if (activity.userMobile != null && !"".equals(activity.userMobile)) {
            // Length is tested before format, so a 10-digit number such as "1380013800" gets the
            // length message and never reaches PhoneValidator.
            if (activity.userMobile.length() != 11) {
                result = activity.getString(R.string.menu_login_activity_check_mobile_length);
            } else if (!PhoneValidator.isValidPhone(activity.userMobile)) {
                result = activity.getString(R.string.menu_login_activity_check_mobile_format);
            } else {
                // When skipIdCheck is true, or the ID row is not on screen, the ID field is not
                // read and idNumber keeps whatever value it already had.
                if (!skipIdCheck && activity.idLayout.isShown()) {
                    activity.idNumber = activity.idEdit.getText().toString();
                    if (activity.idNumber == null || "".equals(activity.idNumber)) {
                        return activity.getString(R.string.menu_register_activity_check_identifyingCode);
                    }
                }
                result = "0";
            }
        } else {
            result = activity.getString(R.string.menu_login_activity_check_mobile_null);
        }
        return result;
    }

    /**
     * 活动 Activity 成功激活时，触发该回调函数
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.shopping_online_reservation);

        // Created first, so the handler exists before any listener that might post to it is
        // attached.
        handler = new ReservationHandler(this);

    	String goodsIDs;
    	String goodsNums;

        /* 获取订单信息 */
        try {
        	goodsIDs=getIntent().getStringExtra("goodsIDJsonArray");
        	goodsNums=getIntent().getStringExtra("numberJsonArray");
        	// A JSONException skips the rest of the block: the array that failed, every field
        	// after it and securityArea stay unset, so securityArea keeps 0.
        	goodsIdArray = new JSONArray(goodsIDs);
        	numberArray = new JSONArray(goodsNums);
            securityArea = getIntent().getIntExtra("securityArea", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Read outside the try, so the store ID is set even when the goods arrays fail to parse.
        storeId = getIntent().getStringExtra("storeID");

        /* 补充初始化工作 */
        pendingValue ="";
        femaleLabel = "女士";

        /* 初始化控件 */
        areaLayout = (RelativeLayout) findViewById(R.id.payment_online_reservation_area_layout);
        areaText = (TextView) findViewById(R.id.payment_online_reservation_area_text_1);
        // Only 0 and 1 choose a label; any other securityArea leaves the layout's own text in
        // areaText.
        if (securityArea == 0){
        	areaText.setText(getString(R.string.shopping_online_reservation_text_18));
        }else if(securityArea == 1){
        	areaText.setText(getString(R.string.shopping_online_reservation_text_19));
        }
        typeGroup = (RadioGroup) findViewById(R.id.payment_online_reservation_channels_radiogroup);
        radioOne = (RadioButton) findViewById(R.id.payment_online_reservation_channels_radio_1);
        radioTwo = (RadioButton) findViewById(R.id.payment_online_reservation_channels_radio_2);
        submitButton = (Button) findViewById(R.id.more_charge_button);

        /* 判断是否注册用户 */
        nameEdit = (EditText) findViewById(R.id.payment_online_reservation_name_edit_text);
        mobileEdit = (EditText) findViewById(R.id.payment_online_reservation_mobile_edit_text);
        idLayout = (RelativeLayout)findViewById(R.id.payment_online_reservation_id_layout);
        if(MyApplication.initialized){
        	// Both values default to "" when the preferences hold no entry, which leaves the
        	// mobile field empty and disabled.
        	SharedPreferences sp = getSharedPreferences("user_info", android.content.Context.MODE_PRIVATE);

	        userId = sp.getString("userID","");
	        userMobile = sp.getString("userMobile","");
	        mobileEdit.setText(userMobile);
	        mobileEdit.setEnabled(false);

        }else{
        	// 0 is View.VISIBLE; showing this row is what makes checkInput demand an ID number for
        	// users who are not registered.
        	idLayout.setVisibility(0);
        	TextView idNameText = (TextView)findViewById(R.id.payment_online_reservation_id_text);
        	idNameText.setVisibility(0);
        }
        idEdit = (EditText) findViewById(R.id.payment_online_reservation_id_edit_text);

        dateLabel = (TextView) findViewById(R.id.payment_online_reservation_date_label);
        dateText = (TextView) findViewById(R.id.time_picker_data);
        Calendar calendar = Calendar.getInstance(); // 默认取票日期为今天
        Date today = calendar.getTime();
        // These first values are replaced a few lines below, once the two hours are added.
        dateText.setText(DateUtils.formatDate(today, "yyyy年MM月dd日"));
        date = DateUtils.formatDate(today,"yyyy-MM-dd");//为获取时间提供服务
        timeText = (TextView) findViewById(R.id.time_picker_time);

        // Calendar is lenient, so adding 120 minutes rolls over hours and days: 22:30 becomes
        // 00:30. Only HH:mm is shown, so the date fields are set again from the same calendar.
        calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + 120); // 默认时间为当前时间两小时后
        timeText.setText(DateUtils.formatDate(calendar.getTime(), "HH:mm"));
        dateText.setText(DateUtils.formatDate(calendar.getTime(), "yyyy年MM月dd日"));
        date = DateUtils.formatDate(calendar.getTime(), "yyyy-MM-dd");
        dateLayout = (RelativeLayout) findViewById(R.id.payment_online_reservation_date);
        timeLayout = (RelativeLayout) findViewById(R.id.payment_online_reservation_time);

        /* 设定监听器listener */
        ReservationClickListener clickListener = new ReservationClickListener(this);
        areaLayout.setOnClickListener(clickListener);
        submitButton.setOnClickListener(clickListener);
        dateLabel.setOnClickListener(clickListener);
        dateLayout.setOnClickListener(clickListener);
        timeLayout.setOnClickListener(clickListener);
        typeGroup.setOnCheckedChangeListener(new ReservationRadioListener(this));
    }

    /**
     * 活动 Activity 进入后台时，触发该回调函数
     */
    @Override
    public void onPause() {
        super.onPause();
        // The submit button is enabled whenever the activity pauses, so the user finds it usable
        // on return whatever state it was left in.
        AppUtils.setViewEnabled(submitButton, true); // 设定按钮为可用状态
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
        // Sends a fixed prefix, a timestamp from DateUtils.nowWithOffset and the previous
        // MyApplication.maxRetry. It then stores the number from its own prefix in maxRetry, so
        // the next screen's message carries it.
        MyApplication.socketManager.send("03 407 " + DateUtils.nowWithOffset() + " " + MyApplication.maxRetry);
        MyApplication.maxRetry = 407;
    }
}
