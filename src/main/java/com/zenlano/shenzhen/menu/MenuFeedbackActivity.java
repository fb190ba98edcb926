/*
 * Feedback screen where the user enters a phone number and a message and submits them. onCreate
 * binds the views, pre-fills the phone field from the stored user profile and wires four
 * listeners. Each listener holds this activity and reads or writes its package-visible fields.
 * SubmitClickListener validates the input and sends the request, and FeedbackResponseCallback
 * handles the reply.
 */
package com.zenlano.shenzhen.menu;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlano.shenzhen.BaseActivity;
import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.util.DateUtils;
import com.zenlano.shenzhen.R;

/** 问题反馈 */
public class MenuFeedbackActivity extends BaseActivity
{
	LinearLayout rootLayout;
	EditText phoneInput, contentInput;
	private CheckBox agreeCheckBox;
	Button submitButton;
	private TextView helpView;

	private String userMobile;

	/**
	 * Listeners use this reference for strings, dialogs and starting activities.
	 */
	Context context = this;
	/**
	 * Filled by SubmitClickListener from the inputs at submit time.
	 */
	String phoneNumber, content;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_feedback);

		rootLayout = (LinearLayout) findViewById(R.id.ll_back);
		helpView = (TextView) findViewById(R.id.tv_exemption);
		phoneInput = (EditText) findViewById(R.id.et_mobile);
		contentInput = (EditText) findViewById(R.id.et_feedback);
		agreeCheckBox = (CheckBox) findViewById(R.id.cb_ystk);
		submitButton = (Button) findViewById(R.id.btn_submit);

		SharedPreferences sharedPreferences = getSharedPreferences(
				"user_info", Context.MODE_PRIVATE);
		userMobile = sharedPreferences.getString("userMobile", "");
		// An empty stored number leaves the field as the layout defines it.
		if (userMobile.length() != 0)
		{
			phoneInput.setText(userMobile);
		}

		rootLayout.setOnClickListener(new FeedbackCloseListener(this));
		agreeCheckBox.setOnCheckedChangeListener(new SubmitToggleListener(this));
		helpView.setOnClickListener(new OpenWebPageListener(this));
		submitButton.setOnClickListener(new SubmitClickListener(this));
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Sends this screen's code 108, a timestamp and the value currently in
		// MyApplication.maxRetry. It then stores 108 there, so a later send, such as
		// MenuMessageListActivity's, carries it.
		MyApplication.socketManager.send("03 108 "
				+ DateUtils.nowWithOffset() + " " + MyApplication.maxRetry);
		MyApplication.maxRetry = 108;
	}
}
