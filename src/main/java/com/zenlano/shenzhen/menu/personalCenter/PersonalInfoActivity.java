package com.zenlano.shenzhen.menu.personalCenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.request.RequestFactory;
import airport.api.Ui.LoadingDialog;

import com.zenlano.shenzhen.BaseActivity;
import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.util.DateUtils;

import org.json.JSONObject;

public class PersonalInfoActivity extends BaseActivity
{
  LinearLayout backLayout;
  Context context = this;
  Button submitButton;
  EditText realNameEdit;
  EditText userCodeEdit;
  EditText checkCodeEdit;
  boolean editMode;
  String userMobile;
  JSONObject userInfo;

  static void checkUserInfo(PersonalInfoActivity paramPersonalInfoActivity, String paramString)
  {
    LoadingDialog.show(paramPersonalInfoActivity);
    ServerRequest localServerRequest = new ServerRequest("userInfoCheck", new String[] { "phone" }, new String[] { paramString });
    localServerRequest.callback = new PersonalInfoSubmitCallback(paramPersonalInfoActivity);
    localServerRequest.sendPrimary();
  }

  static void addUserInfo(PersonalInfoActivity paramPersonalInfoActivity, String paramString1, String paramString2, String paramString3)
  {
    LoadingDialog.show(paramPersonalInfoActivity);
    ServerRequest localServerRequest = new ServerRequest("userInfoAdd", new String[] { "userID", "realName", "userCode" }, new String[] { paramString1, paramString2, paramString3 });
    localServerRequest.callback = new PersonalInfoSaveCallback(paramPersonalInfoActivity);
    localServerRequest.sendPrimary();
  }

  static void editUserInfo(PersonalInfoActivity paramPersonalInfoActivity, String paramString1, String paramString2, String paramString3, String paramString4)
  {
    LoadingDialog.show(paramPersonalInfoActivity);
    ServerRequest localServerRequest = new ServerRequest("userInfoEdit", new String[] { "userID", "realName", "userCode", "checkCode" }, new String[] { paramString1, paramString2, paramString3, paramString4 });
    localServerRequest.callback = new PersonalInfoUpdateCallback(paramPersonalInfoActivity);
    localServerRequest.sendPrimary();
  }

  static void initViews(PersonalInfoActivity paramPersonalInfoActivity)
  {
    paramPersonalInfoActivity.backLayout = ((LinearLayout)paramPersonalInfoActivity.findViewById(2131361834));
    paramPersonalInfoActivity.realNameEdit = ((EditText)paramPersonalInfoActivity.findViewById(2131361962));
    paramPersonalInfoActivity.userCodeEdit = ((EditText)paramPersonalInfoActivity.findViewById(2131362119));
    paramPersonalInfoActivity.submitButton = ((Button)paramPersonalInfoActivity.findViewById(2131361925));
    if (paramPersonalInfoActivity.editMode)
    {
      paramPersonalInfoActivity.realNameEdit.setText(paramPersonalInfoActivity.userInfo.optString("realName", ""));
      paramPersonalInfoActivity.userCodeEdit.setText(paramPersonalInfoActivity.userInfo.optString("userCode", ""));
      ((RelativeLayout)paramPersonalInfoActivity.findViewById(2131362120)).setVisibility(0);
      TextView localTextView = (TextView)paramPersonalInfoActivity.findViewById(2131362121);
      paramPersonalInfoActivity.checkCodeEdit = ((EditText)paramPersonalInfoActivity.findViewById(2131362122));
      localTextView.setOnClickListener(new GetCheckCodeListener(paramPersonalInfoActivity));
    }
    paramPersonalInfoActivity.backLayout.setOnClickListener(new PersonalInfoCloseListener(paramPersonalInfoActivity));
    paramPersonalInfoActivity.submitButton.setOnClickListener(new PersonalInfoSaveListener(paramPersonalInfoActivity));
  }

  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(2130903111);
    findViewById(2131361834).setOnClickListener(new PersonalInfoCloseListener(this));
    SharedPreferences localSharedPreferences = getSharedPreferences("user_info", 0);
    this.userMobile = localSharedPreferences.getString("userMobile", "");
    String str = localSharedPreferences.getString("userID", "");
    LoadingDialog.show(this);
    ServerRequest localServerRequest = RequestFactory.userInfo(str);
    localServerRequest.callback = new PersonalInfoLoadCallback(this);
    localServerRequest.sendPrimary();
  }

  protected void onResume()
  {
    super.onResume();
    if (this.editMode)
    {
      MyApplication.socketManager.send("03 106 " + DateUtils.nowWithOffset() + " " + MyApplication.maxRetry);
      MyApplication.maxRetry = 106;
      return;
    }
    MyApplication.socketManager.send("03 105 " + DateUtils.nowWithOffset() + " " + MyApplication.maxRetry);
    MyApplication.maxRetry = 105;
  }
}
