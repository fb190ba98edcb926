/*
 * Table reservation form for a dining store. onCreate reads diningID, isDishesExist and
 * securityArea from the intent and seeds the party size, gender, date and time. It then attaches
 * one ReservationClickListener to the seven tappable views, plus a radio listener and a phone
 * watcher. Form state lives in package-private fields that ReservationClickListener, its date and
 * time listeners, and ReservationHandler read and write directly. The submit button is disabled
 * while an order request runs, and ReservationHandler or onPause enables it again.
 */
package com.zenlano.shenzhen.viewPager.food.detail;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlano.shenzhen.BaseActivity;
import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.c.task.AddDiningOrderCheckTask;
import com.zenlano.shenzhen.c.task.AddDiningOrderTask;
import com.zenlano.shenzhen.util.AppUtils;
import com.zenlano.shenzhen.util.DateUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * 在线预订页面
 * 
 */
public class OnlineReservationActivity extends BaseActivity {

    private RelativeLayout titleLayout;
    private RelativeLayout dateLayout;
    private RelativeLayout timeLayout;

    private RadioGroup sexGroup;
    private RadioButton maleRadio;
    private RadioButton femaleRadio;
    private TextView subtractOneText;
    private TextView addOneText;
    TextView personNumberText;
    EditText userNameEdit;
    Button reservationSubmitBtn;
    EditText contactPhoneEdit;
    TextView reservationDateText;
    TextView reservationTimeText;

    EditText reservationCodeEdit;
    RelativeLayout contactLayout;
    private TextView getCodeText;

    Context context = this;

    String userId;
    String diningId;

    String date;
    String userPhone;
    String contactName;
    String gender;
    /**
     * Mirrors the number shown in personNumberText; ReservationClickListener raises it up to 99
     * and lowers it until it reaches 5.
     */
    int partySize;

    private boolean isDishesExist;
    private int securityArea;
    private TextView securityText;

    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_reservation);

        handler = new ReservationHandler(this);

        diningId = getIntent().getStringExtra("diningID");
        isDishesExist = getIntent().getBooleanExtra("isDishesExist", false);
        securityArea = getIntent().getIntExtra("securityArea", 0);
        // The starting value 5 is also where the minus button stops decrementing.
        partySize = 5;
        // Default gender text, which submit appends directly to the contact name.
        gender = "女士";

        titleLayout = (RelativeLayout) findViewById(R.id.view_reservation_title_layout);
        securityText = (TextView) findViewById(R.id.view_reservation_lable_security);
        // A securityArea other than 0 or 1 leaves the label with its text from the layout.
        if (0 == securityArea) {
            securityText.setText(getString(R.string.security_area_multiple2));
        } else if (1 == securityArea) {
            securityText.setText(getString(R.string.security_area_multiple3));
        }

        sexGroup = (RadioGroup) findViewById(R.id.view_reservation_radiogroup);
        maleRadio = (RadioButton) findViewById(R.id.view_reservation_radiobutton_male);
        femaleRadio = (RadioButton) findViewById(R.id.view_reservation_radiobutton_female);
        subtractOneText = (TextView) findViewById(R.id.view_reservation_subtract_one_btn);
        addOneText = (TextView) findViewById(R.id.view_reservation_add_one_btn);
        personNumberText = (TextView) findViewById(R.id.view_reservation_edittext_personnumber);
        reservationSubmitBtn = (Button) findViewById(R.id.view_reservation_submit_btn);
        userNameEdit = (EditText) findViewById(R.id.view_reservation_contactperson);
        contactPhoneEdit = (EditText) findViewById(R.id.view_reservation_contactphonenumber);
        contactLayout = (RelativeLayout) findViewById(R.id.view_reservation_layout_messagecode);

        // When initialized, the user id and phone come from the user_info preferences and the
        // phone field is locked; otherwise the code section and its notice are shown for entry.
        if (MyApplication.initialized) {
            SharedPreferences pref = this.getSharedPreferences("user_info", Context.MODE_PRIVATE);
            // 获取用户ID
            userId = pref.getString("userID", "");
            // 用户手机号
            userPhone = pref.getString("userMobile", "");
            contactPhoneEdit.setText(userPhone);
            contactPhoneEdit.setEnabled(false);// 已经登录情况下不可以编辑
        } else {
            // Showing contactLayout here also makes submit require a contact name, because submit
            // checks contactLayout.isShown().
            contactLayout.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.view_reservation_verifycode_notice)).setVisibility(View.VISIBLE);
        }
        // 此输入框用作联系人名字
        reservationCodeEdit = (EditText) findViewById(R.id.view_reservation_edittext_messagecode);
        getCodeText = (TextView) findViewById(R.id.view_reservation_get_messagecode_btn);
        reservationDateText = (TextView) findViewById(R.id.view_reservation_date);
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        reservationDateText.setText(DateUtils.formatDate(date, "yyyy年MM月dd日"));
        // date keeps the dash form that is sent with the order, while the text view shows the
        // Chinese date form.
        this.date = DateUtils.formatDate(date, "yyyy-MM-dd");

        reservationTimeText = (TextView) findViewById(R.id.view_reservation_time);
        // Adding 120 to MINUTE lets Calendar roll over hours and days; for example, 23:30 becomes
        // 01:30 on the next day, which is why the date text and date are set again below.
        calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + 120);
        reservationTimeText.setText(DateUtils.formatDate(calendar.getTime(), "HH:mm"));
        reservationDateText.setText(DateUtils.formatDate(calendar.getTime(), "yyyy年MM月dd日"));
        this.date = DateUtils.formatDate(calendar.getTime(), "yyyy-MM-dd");

        unusedText = "";
        // 选择日期
        dateLayout = (RelativeLayout) findViewById(R.id.view_reservation_date_layout);
        // 选择时间
        timeLayout = (RelativeLayout) findViewById(R.id.view_reservation_time_layout);

        // One listener instance serves every clickable view and chooses its action by view id.
        View.OnClickListener listener = new ReservationClickListener(this);
        titleLayout.setOnClickListener(listener);
        reservationSubmitBtn.setOnClickListener(listener);
        subtractOneText.setOnClickListener(listener);
        addOneText.setOnClickListener(listener);
        getCodeText.setOnClickListener(listener);
        dateLayout.setOnClickListener(listener);
        timeLayout.setOnClickListener(listener);
        sexGroup.setOnCheckedChangeListener(new ReservationRadioListener(this));

        // Added after the phone field is prefilled, so the prefill does not trigger it; a later
        // edit reveals the contact section.
        contactPhoneEdit.addTextChangedListener(new ReservationPhoneWatcher(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Enables submit again when the screen is left, so the button is usable on return even if
        // a request had disabled it.
        AppUtils.setViewEnabled(reservationSubmitBtn, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.socketManager.send("03 414 " + DateUtils.nowWithOffset() + " " + MyApplication.maxRetry);
        MyApplication.maxRetry = 414;
    }

    /**
     * Replaced by ReservationClickListener each time a check or submit starts; each task runs on
     * its own new thread.
     */
    AddDiningOrderCheckTask queryTask;
    AddDiningOrderTask reservationTask;
    private String unusedText;
}
