/*
 * Personal information screen. onCreate wires only the back button, shows a loading dialog and
 * requests the user's info by the stored user id, with PersonalInfoLoadCallback handling the
 * reply. The rest of the form is bound by initViews, which reads editMode and userInfo, so both
 * must be set before it runs. The static helpers send userInfoCheck, userInfoAdd and userInfoEdit
 * requests, each with a loading dialog and its own callback. editMode also decides which screen
 * code onResume reports.
 */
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
import com.zenlano.shenzhen.R;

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
  /**
   * Must be non-null before initViews runs with editMode true, since its fields prefill the form.
   */
  JSONObject userInfo;

  /**
   * Sends a userInfoCheck request that carries only the phone.
   */
  static void checkUserInfo(PersonalInfoActivity paramPersonalInfoActivity, String paramString)
  {
    LoadingDialog.show(paramPersonalInfoActivity);
    ServerRequest localServerRequest = new ServerRequest("userInfoCheck", new String[] { "phone" }, new String[] { paramString });
    localServerRequest.callback = new PersonalInfoSubmitCallback(paramPersonalInfoActivity);
    localServerRequest.sendPrimary();
  }

  /**
   * The three values are paired by position with the keys userID, realName and userCode.
   */
  static void addUserInfo(PersonalInfoActivity paramPersonalInfoActivity, String paramString1, String paramString2, String paramString3)
  {
    LoadingDialog.show(paramPersonalInfoActivity);
    ServerRequest localServerRequest = new ServerRequest("userInfoAdd", new String[] { "userID", "realName", "userCode" }, new String[] { paramString1, paramString2, paramString3 });
    localServerRequest.callback = new PersonalInfoSaveCallback(paramPersonalInfoActivity);
    localServerRequest.sendPrimary();
  }

  /**
   * Same as addUserInfo, plus a fourth value sent as checkCode.
   */
  static void editUserInfo(PersonalInfoActivity paramPersonalInfoActivity, String paramString1, String paramString2, String paramString3, String paramString4)
  {
    LoadingDialog.show(paramPersonalInfoActivity);
    ServerRequest localServerRequest = new ServerRequest("userInfoEdit", new String[] { "userID", "realName", "userCode", "checkCode" }, new String[] { paramString1, paramString2, paramString3, paramString4 });
    localServerRequest.callback = new PersonalInfoUpdateCallback(paramPersonalInfoActivity);
    localServerRequest.sendPrimary();
  }

  /**
   * Looks up ll_back again, although onCreate already wired it, and replaces its listener with a
   * new PersonalInfoCloseListener.
   */
  static void initViews(PersonalInfoActivity paramPersonalInfoActivity)
  {
    paramPersonalInfoActivity.backLayout = ((LinearLayout)paramPersonalInfoActivity.findViewById(R.id.ll_back));
    paramPersonalInfoActivity.realNameEdit = ((EditText)paramPersonalInfoActivity.findViewById(R.id.et_name));
    paramPersonalInfoActivity.userCodeEdit = ((EditText)paramPersonalInfoActivity.findViewById(R.id.et_identityCode));
    paramPersonalInfoActivity.submitButton = ((Button)paramPersonalInfoActivity.findViewById(R.id.btn_submit));
    // checkCodeEdit is assigned only in edit mode, so it stays null otherwise.
    if (paramPersonalInfoActivity.editMode)
    {
      // Missing keys fall back to empty strings.
      paramPersonalInfoActivity.realNameEdit.setText(paramPersonalInfoActivity.userInfo.optString("realName", ""));
      paramPersonalInfoActivity.userCodeEdit.setText(paramPersonalInfoActivity.userInfo.optString("userCode", ""));
      ((RelativeLayout)paramPersonalInfoActivity.findViewById(R.id.rl_checkCode)).setVisibility(0);
      TextView localTextView = (TextView)paramPersonalInfoActivity.findViewById(R.id.tv_checkCode);
      paramPersonalInfoActivity.checkCodeEdit = ((EditText)paramPersonalInfoActivity.findViewById(R.id.et_checkCode));
      localTextView.setOnClickListener(new GetCheckCodeListener(paramPersonalInfoActivity));
    }
    paramPersonalInfoActivity.backLayout.setOnClickListener(new PersonalInfoCloseListener(paramPersonalInfoActivity));
    paramPersonalInfoActivity.submitButton.setOnClickListener(new PersonalInfoSaveListener(paramPersonalInfoActivity));
  }

  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.personal_info);
    // The back button works while the info request is still loading, before initViews runs.
    findViewById(R.id.ll_back).setOnClickListener(new PersonalInfoCloseListener(this));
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
    // Edit mode reports code 106 and add mode reports 105, each with the previous screen's stored
    // code, and then stores its own code.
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
