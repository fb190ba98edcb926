/*
 * Collects a phone number, SMS code and password and sends them to the server to register.
 * onCreate binds the views and attaches one listener class per control. RegisterSubmitListener
 * validates through checkInput, which also copies the field values into phone, code and password,
 * and then calls register. saveUserInfo writes the results to the "user_info" preferences and
 * marks the application initialized; checkPhone sends a phone-only "registerCheck" request.
 */
package com.zenlano.shenzhen.menu.personalCenter;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.request.RequestFactory;
import airport.api.Ui.LoadingDialog;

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
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DateUtils;
import com.zenlano.shenzhen.util.PhoneValidator;

/******************************************************    
 *
 * 功能：        注册
 *
 ******************************************************/

public class RegisterActivity extends BaseActivity {
	Context context = this;
	LinearLayout backLayout;
	EditText phoneEdit;  //手机号码
	EditText codeEdit;   //短信验证码
	EditText passwordEdit;  //密码
	private CheckBox agreeCheckBox;     //勾选协议
	
	private Button loginButton;
	Button registerButton;
	private TextView bottomLink;
	private TextView agreementLink;
	String phone, code, password, userId;
	
	
		/**
		 * Returns "0" when the input passes, otherwise the message for the first failure. The
		 * checks run in this order: phone empty, phone not 11 characters, phone rejected by
		 * PhoneValidator, then (only when checkPhone is false) code empty, password empty,
		 * password under 6 characters, and password not made only of letters and digits.
		 */
		static String checkInput(RegisterActivity activity, boolean checkPhone) {
        String error = "0";
        activity.phone = activity.phoneEdit.getText().toString();
        if(activity.phone == null || "".equals(activity.phone)) {
            error = activity.getString(R.string.register_phone_empty_prompt_label);
        } else if(activity.phone.length() != 11) {
            error = activity.getString(R.string.phone_length_error_prompt_label);
        } else if(!PhoneValidator.isValidPhone(activity.phone)) {
            error = activity.getString(R.string.phone_Illegal_prompt_label);
        } else if(!checkPhone) {
        	activity.code = activity.codeEdit.getText().toString();
        	if(activity.code == null || "".equals(activity.code)) {
        		error = activity.getString(R.string.register_code_empty_prompt_label);
        	} else {
        		activity.password = activity.passwordEdit.getText().toString();
                if(activity.password == null || "".equals(activity.password)) {
                    error = activity.getString(R.string.register_password_empty_prompt_label);
                } else if(activity.password.length() < 6) {
                    error = activity.getString(R.string.register_password_length_prompt_label);
                } else {
                	if(!activity.password.matches("[A-Za-z0-9]+")) {
                		error = activity.getString(R.string.password_contains_illegal_character_prompt_label);
                	}
                }
        	}
        	
        }
        
        return error;
    }

	/**
	 * Phone, code and userId are stored as they stand when this is called, each committed in its
	 * own edit; phone and code come from the last checkInput.
	 */
	static void saveUserInfo(RegisterActivity activity) {
		SharedPreferences userInfoPref = activity.getSharedPreferences("user_info", Context.MODE_PRIVATE);
		userInfoPref.edit().putString("userMobile", activity.phone).commit();
		userInfoPref.edit().putString("userIdentifyingCode", activity.code).commit();
		// The password is not kept on the device, and a copy stored before is removed.
		userInfoPref.edit().remove("userPassword").commit();
		userInfoPref.edit().putString("userID", activity.userId).commit();
		MyApplication.initialized = true;
	}

	/**
	 * Shows the loading dialog and sends the values unchanged; the reply goes to
	 * RegisterResultHandler.
	 */
	public final void register(String userPhone, String userCode, String userPassword) {
        LoadingDialog.show(this);
        ServerRequest request = RequestFactory.register(userPhone, userCode, userPassword);
        request.callback = new RegisterResultHandler(this);
        request.sendPrimary();
    }
	
	/**
	 * Only the phone is sent here; the reply goes to RegisterResponseHandler.
	 */
	public final void checkPhone(String tempphone) {
		LoadingDialog.show(this);
    	ServerRequest request = new ServerRequest("registerCheck", new String[]{"phone"}, new String[]{tempphone});
    	request.callback = new RegisterResponseHandler(this);
    	request.sendPrimary();
	}
	
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_center_register);
        backLayout = (LinearLayout)findViewById(R.id.backLayout);
        agreementLink = (TextView)findViewById(R.id.register_agreement_link);
        phoneEdit = (EditText)findViewById(R.id.register_phone_edit); 
        codeEdit = (EditText)findViewById(R.id.register_code_edit); 
        passwordEdit = (EditText)findViewById(R.id.register_password_edit); 
        agreeCheckBox= (CheckBox)findViewById(R.id.check_box); 
        loginButton = (Button)findViewById(R.id.register_to_login_button);
        registerButton = (Button)findViewById(R.id.register_button); 
        bottomLink = (TextView)findViewById(R.id.bottom_link); 
        backLayout.setOnClickListener(new RegisterBackListener(this));
        passwordEdit.addTextChangedListener(new PasswordTextWatcher(this));
        agreeCheckBox.setOnCheckedChangeListener(new AgreeCheckListener(this));
        agreementLink.setOnClickListener(new AgreementLinkListener(this));
        loginButton.setOnClickListener(new GoToLoginListener(this));
        registerButton.setOnClickListener(new RegisterSubmitListener(this)); 
        bottomLink.setOnClickListener(new RegisterClickListener(this));
    }
    
    @Override
	protected void onResume() {
		super.onResume();
		// Sends the fixed number 102 with the maxRetry value left by the previous screen, then
		// stores 102 there for the next screen.
		MyApplication.socketManager.send("03 102 " + DateUtils.nowWithOffset() + " " + MyApplication.maxRetry);
		MyApplication.maxRetry = 102;
	}
}
