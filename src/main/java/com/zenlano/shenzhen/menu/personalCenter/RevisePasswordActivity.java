/*
 * Lets the user change the password. onCreate wires each of the three password fields to its own
 * PasswordInputWatcher, and the back and submit controls to their listeners. submitPasswordChange
 * shows the loading dialog and sends an "editPassword" request with the user id, old password and
 * new password; its reply goes to RevisePasswordResponseHandler.
 */
package com.zenlano.shenzhen.menu.personalCenter;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Ui.LoadingDialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zenlano.shenzhen.BaseActivity;
import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DateUtils;

/**
 * 修改密码
 *
 */
public class RevisePasswordActivity extends BaseActivity {
	Context context = this;
	private LinearLayout backLayout;
	EditText oldPasswordEdit;
	EditText newPasswordEdit;
	EditText confirmPasswordEdit;
	private Button submitButton;
	
	/**
	 * All values come from the caller, so any checks on them must happen before this call.
	 */
	static void submitPasswordChange(RevisePasswordActivity activity, String userId, String oldPassword, String newPassword) {
		LoadingDialog.show(activity);
		ServerRequest request = new ServerRequest("editPassword",
				new String[]{"userID", "oldPWD", "newPWD"}, new String[]{userId, oldPassword, newPassword});
		request.callback = new RevisePasswordResponseHandler(activity);
		request.sendPrimary();
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_center_revise_password);
        backLayout = (LinearLayout)findViewById(R.id.backLayout);
        oldPasswordEdit = (EditText)findViewById(R.id.old_password_edit);
        newPasswordEdit = (EditText)findViewById(R.id.new_password_edit);
        confirmPasswordEdit = (EditText)findViewById(R.id.confirm_password_edit);
        submitButton = (Button)findViewById(R.id.submit_button);
        
        
        
        backLayout.setOnClickListener(new RevisePasswordCancelListener(this));
        oldPasswordEdit.addTextChangedListener(new PasswordInputWatcher(this, oldPasswordEdit));
        newPasswordEdit.addTextChangedListener(new PasswordInputWatcher(this, newPasswordEdit));
        confirmPasswordEdit.addTextChangedListener(new PasswordInputWatcher(this, confirmPasswordEdit));
        submitButton.setOnClickListener(new RevisePasswordSubmitListener(this));
    }
    
    @Override
   	protected void onResume() {
   		super.onResume();
   		// Sends the fixed number 107 with the maxRetry value left by the previous screen, then
   		// stores 107 there for the next screen.
   		MyApplication.socketManager.send("03 107 " + DateUtils.nowWithOffset() + " " + MyApplication.maxRetry);
   		MyApplication.maxRetry = 107;
   	}
}
