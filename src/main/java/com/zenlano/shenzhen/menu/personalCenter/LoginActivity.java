/*
 * Login screen. onCreate restores the saved phone number and auto-login flag from the user_info
 * preferences and attaches a listener to each view. validateInput checks the typed phone and
 * password. login and forgetPassword show a loading dialog and send a request whose reply goes to
 * LoginResponseHandler or LoginDefaultResponseHandler. saveUserInfo writes the phone, user id and
 * auto-login flag back to preferences and sets MyApplication.initialized, which
 * PersonalCenterActivity checks when it resumes.
 */
package com.zenlano.shenzhen.menu.personalCenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.request.RequestFactory;
import airport.api.Ui.LoadingDialog;

import com.zenlano.shenzhen.BaseActivity;
import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.util.DateUtils;
import com.zenlano.shenzhen.util.PhoneValidator;
import com.zenlano.shenzhen.R;

public class LoginActivity extends BaseActivity
{
  LinearLayout backLayout;
  ImageView autoLoginIcon;
  private CheckBox autoLoginCheckBox;
  private TextView forgetPasswordText;
  /**
   * Loaded from preferences in onCreate and saved back by saveUserInfo; it is true when no flag
   * has been stored.
   */
  boolean autoLogin;
  Context context = this;
  Button loginButton;
  EditText passwordEdit;
  EditText phoneEdit;
  /**
   * Set by validateInput from the phone field even when validation fails; saveUserInfo stores this
   * value.
   */
  String phone;
  /**
   * Set by validateInput only after the phone has passed its checks.
   */
  String password;
  private Button registerButton;
  private TextView registerText;
  /**
   * The "isFrom" intent extra, read in onCreate.
   */
  String source;
  /**
   * Saved by saveUserInfo under the "userID" key.
   */
  String userId;

  /**
   * The loading dialog is shown before sending, so it is already up when LoginResponseHandler
   * receives the reply.
   */
  static void login(LoginActivity paramLoginActivity, String paramString1, String paramString2)
  {
    LoadingDialog.show(paramLoginActivity);
    ServerRequest localServerRequest = RequestFactory.login(paramString1, paramString2);
    localServerRequest.callback = new LoginResponseHandler(paramLoginActivity);
    localServerRequest.sendPrimary();
  }

  /**
   * Sends a "forgetPassword" request that carries only the phone; the reply goes to
   * LoginDefaultResponseHandler.
   */
  static void forgetPassword(LoginActivity paramLoginActivity, String paramString)
  {
    LoadingDialog.show(paramLoginActivity);
    ServerRequest localServerRequest = new ServerRequest("forgetPassword", new String[] { "phone" }, new String[] { paramString });
    localServerRequest.callback = new LoginDefaultResponseHandler(paramLoginActivity);
    localServerRequest.sendPrimary();
  }

  // Returns "0" when phone and password are valid, otherwise the error message to show
  static String validateInput(LoginActivity paramLoginActivity)
  {
    // Checks run in order and the first failure wins: empty phone, a length other than 11, bad
    // format, empty password, fewer than six characters, then any character outside A-Z, a-z and
    // 0-9. For example, a 10-digit phone returns the length message without reading the password
    // field.
    paramLoginActivity.phone = paramLoginActivity.phoneEdit.getText().toString();
    String str;
    if ((paramLoginActivity.phone != null) && (!"".equals(paramLoginActivity.phone)))
    {
      if (paramLoginActivity.phone.length() != 11)
        str = paramLoginActivity.getString(R.string.menu_login_activity_check_mobile_length1);
      else if (!PhoneValidator.isValidPhone(paramLoginActivity.phone))
        str = paramLoginActivity.getString(R.string.menu_login_activity_check_mobile_format);
      else
      {
        paramLoginActivity.password = paramLoginActivity.passwordEdit.getText().toString();
        if ((paramLoginActivity.password != null) && (!"".equals(paramLoginActivity.password)))
        {
          if (paramLoginActivity.password.length() < 6)
            str = paramLoginActivity.getString(R.string.menu_register_activity_check_password_length_min);
          else if (!paramLoginActivity.password.matches("[A-Za-z0-9]+"))
            str = paramLoginActivity.getString(R.string.menu_register_activity_check_password_regex);
          else
            str = "0";
        }
        else
          str = paramLoginActivity.getString(R.string.menu_login_activity_check_password1);
      }
    }
    else
      str = paramLoginActivity.getString(R.string.menu_login_activity_check_mobile_null1);
    return str;
  }

  static void saveUserInfo(LoginActivity paramLoginActivity)
  {
    // Mode 0 is Context.MODE_PRIVATE; each edit below is committed synchronously on its own.
    SharedPreferences localSharedPreferences = paramLoginActivity.getSharedPreferences("user_info", 0);
    localSharedPreferences.edit().putString("userMobile", paramLoginActivity.phone).commit();
    // The password is not kept on the device, and a copy stored before is removed.
    localSharedPreferences.edit().remove("userPassword").commit();
    localSharedPreferences.edit().putString("userID", paramLoginActivity.userId).commit();
    localSharedPreferences.edit().putBoolean("userIsAutoLogin", paramLoginActivity.autoLogin).commit();
    // Marks the user as logged in for PersonalCenterActivity.onResume.
    MyApplication.initialized = true;
  }

  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.menu_login);
    this.source = getIntent().getStringExtra("isFrom");
    this.backLayout = ((LinearLayout)findViewById(R.id.ll_back));
    this.forgetPasswordText = ((TextView)findViewById(R.id.tv_forgetPassword));
    this.registerText = ((TextView)findViewById(R.id.tv_exemption));
    this.phoneEdit = ((EditText)findViewById(R.id.et_mobile));
    this.passwordEdit = ((EditText)findViewById(R.id.et_password));
    this.autoLoginIcon = ((ImageView)findViewById(R.id.iv_zddl));
    this.autoLoginCheckBox = ((CheckBox)findViewById(R.id.cb_ystk));
    this.loginButton = ((Button)findViewById(R.id.btn_login));
    this.registerButton = ((Button)findViewById(R.id.btn_register));
    SharedPreferences localSharedPreferences = getSharedPreferences("user_info", 0);
    String str = localSharedPreferences.getString("userMobile", "");
    boolean bool = localSharedPreferences.getBoolean("userIsAutoLogin", true);
    // A saved phone number is prefilled; an empty one leaves the field as inflated.
    if (str.length() != 0)
      this.phoneEdit.setText(str);
    if (bool)
    {
      this.autoLoginIcon.setImageResource(R.drawable.img_menu_is_auto_login_true);
      this.autoLogin = true;
    }
    else
    {
      this.autoLoginIcon.setImageResource(R.drawable.img_menu_is_auto_login_false);
      this.autoLogin = false;
    }
    this.backLayout.setOnClickListener(new LoginCancelListener(this));
    this.passwordEdit.addTextChangedListener(new LoginTextWatcher(this));
    this.autoLoginCheckBox.setOnCheckedChangeListener(new RememberPasswordCheckListener(this));
    this.autoLoginIcon.setOnClickListener(new PasswordVisibilityListener(this));
    this.registerText.setOnClickListener(new ServiceHelpListener(this));
    this.forgetPasswordText.setOnClickListener(new LoginSubmitListener(this));
    this.loginButton.setOnClickListener(new LoginVerifyListener(this));
    this.registerButton.setOnClickListener(new LoginToRegisterListener(this));
  }

  protected void onResume()
  {
    super.onResume();
    // Reports this screen as code 101 together with the current time and the code stored by the
    // previous screen, then stores 101 for the next report.
    MyApplication.socketManager.send("03 101 " + DateUtils.nowWithOffset() + " " + MyApplication.maxRetry);
    MyApplication.maxRetry = 101;
  }
}
