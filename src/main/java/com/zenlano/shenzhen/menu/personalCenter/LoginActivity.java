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

public class LoginActivity extends BaseActivity
{
  LinearLayout backLayout;
  ImageView autoLoginIcon;
  private CheckBox autoLoginCheckBox;
  private TextView forgetPasswordText;
  boolean autoLogin;
  Context context = this;
  Button loginButton;
  EditText passwordEdit;
  EditText phoneEdit;
  String phone;
  String password;
  private Button registerButton;
  private TextView registerText;
  String source;
  String userId;

  static void login(LoginActivity paramLoginActivity, String paramString1, String paramString2)
  {
    LoadingDialog.show(paramLoginActivity);
    ServerRequest localServerRequest = RequestFactory.login(paramString1, paramString2);
    localServerRequest.callback = new LoginResponseHandler(paramLoginActivity);
    localServerRequest.sendPrimary();
  }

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
    paramLoginActivity.phone = paramLoginActivity.phoneEdit.getText().toString();
    String str;
    if ((paramLoginActivity.phone != null) && (!"".equals(paramLoginActivity.phone)))
    {
      if (paramLoginActivity.phone.length() != 11)
        str = paramLoginActivity.getString(2131099962);
      else if (!PhoneValidator.isValidPhone(paramLoginActivity.phone))
        str = paramLoginActivity.getString(2131099964);
      else
      {
        paramLoginActivity.password = paramLoginActivity.passwordEdit.getText().toString();
        if ((paramLoginActivity.password != null) && (!"".equals(paramLoginActivity.password)))
        {
          if (paramLoginActivity.password.length() < 6)
            str = paramLoginActivity.getString(2131099972);
          else if (!paramLoginActivity.password.matches("[A-Za-z0-9]+"))
            str = paramLoginActivity.getString(2131099974);
          else
            str = "0";
        }
        else
          str = paramLoginActivity.getString(2131099967);
      }
    }
    else
      str = paramLoginActivity.getString(2131099961);
    return str;
  }

  static void saveUserInfo(LoginActivity paramLoginActivity)
  {
    SharedPreferences localSharedPreferences = paramLoginActivity.getSharedPreferences("user_info", 0);
    localSharedPreferences.edit().putString("userMobile", paramLoginActivity.phone).commit();
    localSharedPreferences.edit().putString("userPassword", paramLoginActivity.password).commit();
    localSharedPreferences.edit().putString("userID", paramLoginActivity.userId).commit();
    localSharedPreferences.edit().putBoolean("userIsAutoLogin", paramLoginActivity.autoLogin).commit();
    MyApplication.initialized = true;
  }

  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(2130903100);
    this.source = getIntent().getStringExtra("isFrom");
    this.backLayout = ((LinearLayout)findViewById(2131361834));
    this.forgetPasswordText = ((TextView)findViewById(2131362062));
    this.registerText = ((TextView)findViewById(2131362060));
    this.phoneEdit = ((EditText)findViewById(2131361966));
    this.passwordEdit = ((EditText)findViewById(2131362061));
    this.autoLoginIcon = ((ImageView)findViewById(2131362063));
    this.autoLoginCheckBox = ((CheckBox)findViewById(2131362059));
    this.loginButton = ((Button)findViewById(2131362064));
    this.registerButton = ((Button)findViewById(2131362065));
    SharedPreferences localSharedPreferences = getSharedPreferences("user_info", 0);
    String str = localSharedPreferences.getString("userMobile", "");
    boolean bool = localSharedPreferences.getBoolean("userIsAutoLogin", true);
    if (str.length() != 0)
      this.phoneEdit.setText(str);
    if (bool)
    {
      this.autoLoginIcon.setImageResource(2130837814);
      this.autoLogin = true;
    }
    else
    {
      this.autoLoginIcon.setImageResource(2130837813);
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
    MyApplication.socketManager.send("03 101 " + DateUtils.nowWithOffset() + " " + MyApplication.maxRetry);
    MyApplication.maxRetry = 101;
  }
}
