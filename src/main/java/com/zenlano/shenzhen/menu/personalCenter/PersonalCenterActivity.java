/*
 * Personal center screen. onCreate binds the views and registers one shared
 * PersonalCenterClickListener on six of them. onResume reports the screen code. When
 * MyApplication.initialized is set, it also switches to the logged-in layout, shows the saved
 * phone masked, and sends a userSign request whose reply goes to PersonalCenterResponseHandler.
 */
package com.zenlano.shenzhen.menu.personalCenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.request.RequestFactory;
import airport.api.Ui.LoadingDialog;

import com.zenlano.shenzhen.BaseActivity;
import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.util.DateUtils;
import com.zenlano.shenzhen.util.LogUtils;
import com.zenlano.shenzhen.R;

public class PersonalCenterActivity extends BaseActivity
{
  private LinearLayout aboutLayout;
  private LinearLayout backLayout;
  /**
   * A single instance, registered on all six clickable views.
   */
  private PersonalCenterClickListener clickListener;
  Context context = this;
  private LinearLayout feedbackLayout;
  private RelativeLayout helpLayout;
  RelativeLayout loggedInLayout;
  TextView loginPromptText;
  TextView logoutText;
  private TextView phoneText;
  private LinearLayout settingLayout;
  TextView titleText;
  String userId;

  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.personal_center);
    this.clickListener = new PersonalCenterClickListener(this);
    this.backLayout = ((LinearLayout)findViewById(R.id.ll_back));
    this.titleText = ((TextView)findViewById(R.id.tv_title));
    this.loggedInLayout = ((RelativeLayout)findViewById(R.id.rl_loginSucceed));
    this.loginPromptText = ((TextView)findViewById(R.id.tv_login));
    this.phoneText = ((TextView)findViewById(R.id.tv_mobile));
    this.feedbackLayout = ((LinearLayout)findViewById(R.id.ll_PersonalInformation));
    this.settingLayout = ((LinearLayout)findViewById(R.id.ll_changePassword));
    this.helpLayout = ((RelativeLayout)findViewById(R.id.rl_personalOrder));
    this.aboutLayout = ((LinearLayout)findViewById(R.id.ll_notice));
    this.logoutText = ((TextView)findViewById(R.id.tv_orderNumber));
    this.backLayout.setOnClickListener(this.clickListener);
    this.loginPromptText.setOnClickListener(this.clickListener);
    this.feedbackLayout.setOnClickListener(this.clickListener);
    this.settingLayout.setOnClickListener(this.clickListener);
    this.helpLayout.setOnClickListener(this.clickListener);
    this.aboutLayout.setOnClickListener(this.clickListener);
  }

  protected void onResume()
  {
    super.onResume();
    // Sends code 103 with the code stored by the previous screen, then stores 103.
    MyApplication.socketManager.send("03 103 " + DateUtils.nowWithOffset() + " " + MyApplication.maxRetry);
    MyApplication.maxRetry = 103;
    // Without initialized, the layout stays as inflated and no request is sent.
    if (MyApplication.initialized)
    {
      this.titleText.setText(getString(R.string.menu_personal_center_login_title));
      SharedPreferences localSharedPreferences = getSharedPreferences("user_info", 0);
      String str1 = localSharedPreferences.getString("userMobile", "");
      LogUtils.logError("test", "userMobile=" + str1);
      // 0 is View.VISIBLE.
      this.loggedInLayout.setVisibility(0);
      this.loginPromptText.setText(getString(R.string.common_quitLogin));
      String str2 = "";
      // Keeps the first three characters and everything from index 7 on, so "13812345678" becomes
      // "138****5678"; a stored value shorter than seven characters makes substring throw.
      if (str1.length() != 0)
      {
        String str3 = str1.substring(0, 3);
        String str4 = str1.substring(7, str1.length());
        str2 = str3 + "****" + str4;
      }
      this.phoneText.setText(str2);
      // Kept in the field as well as passed to the request.
      this.userId = localSharedPreferences.getString("userID", "");
      String str5 = this.userId;
      // The loading dialog opens before the request is sent.
      LoadingDialog.show(this);
      ServerRequest localServerRequest = RequestFactory.userSign(str1, str5);
      localServerRequest.callback = new PersonalCenterResponseHandler(this);
      localServerRequest.sendPrimary();
    }
  }
}
