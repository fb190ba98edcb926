/*
 * Routes taps on the home screen's menu items, keyed by the clicked view's id, to the matching
 * screen or action. The personal center and wifi items both check MyApplication.initialized and
 * send the user to LoginActivity when it is false. The about and disclaimer items both open
 * ShowHtmlActivityByWebId and differ only in the webID and webName extras. The version update item
 * calls HomeActivity.requestAction instead of starting a screen.
 */
package com.zenlano.shenzhen.home;

import android.content.Intent;
import android.view.View;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.menu.MenuFeedbackActivity;
import com.zenlano.shenzhen.menu.MenuMessageListActivity;
import com.zenlano.shenzhen.menu.MenuOnkeyWifiActivity;
import com.zenlano.shenzhen.menu.personalCenter.LoginActivity;
import com.zenlano.shenzhen.menu.personalCenter.PersonalCenterActivity;
import com.zenlano.shenzhen.viewPager.services.html.ShowHtmlActivityByWebId;
import com.zenlano.shenzhen.R;

final class HomeMenuClickListener implements View.OnClickListener {
   /**
    * The owning screen: its context field builds every intent, and its startActivity launches most
    * of them.
    */
   final HomeActivity activity;

   HomeMenuClickListener(HomeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // A view id not listed below falls through the switch, and the click does nothing.
      switch(view.getId()) {
      case R.id.menu_personalCenterLinearLayout:
         if(MyApplication.initialized) {
            Intent centerIntent = new Intent();
            centerIntent.setClass(this.activity.context, PersonalCenterActivity.class);
            this.activity.startActivity(centerIntent);
         } else {
            Intent loginIntent = new Intent();
            loginIntent.setClass(this.activity.context, LoginActivity.class);
            this.activity.startActivity(loginIntent);
         }
         break;
      case R.id.menu_feedbackActivity:
         Intent feedbackIntent = new Intent();
         feedbackIntent.setClass(this.activity.context, MenuFeedbackActivity.class);
         this.activity.startActivity(feedbackIntent);
         break;
      case R.id.menu_aboutLinearLayout:
         Intent pageIntent = new Intent();
         pageIntent.setClass(this.activity.context, ShowHtmlActivityByWebId.class);
         // The page shown is chosen by this webID; webName supplies the title text from a string
         // resource.
         pageIntent.putExtra("webID", "other_001");
         pageIntent.putExtra("webName", this.activity.context.getString(R.string.home_menu_about));
         this.activity.context.startActivity(pageIntent);
         break;
      case R.id.menu_versionUpdateLinearLayout:
         HomeActivity.requestAction(this.activity);
         break;
      case R.id.menu_messageListLinearLayout:
         Intent messageIntent = new Intent();
         messageIntent.setClass(this.activity.context, MenuMessageListActivity.class);
         this.activity.startActivity(messageIntent);
         break;
      case R.id.menu_disclaimerListLinearLayout:
         Intent otherPageIntent = new Intent(this.activity.context, ShowHtmlActivityByWebId.class);
         otherPageIntent.putExtra("webID", "other_002");
         otherPageIntent.putExtra("webName", this.activity.context.getString(R.string.menu_activity_html_title));
         this.activity.context.startActivity(otherPageIntent);
         break;
      case R.id.menu_wifiLinearLayout:
         if (MyApplication.initialized) {
             // When initialized but getUserId returns an empty string, no screen opens and the tap
             // has no effect.
             if (HomeActivity.getUserId(activity).length() != 0) {
                 Intent wifiIntent = new Intent();
                 wifiIntent.setClass(this.activity.context, MenuOnkeyWifiActivity.class);
                 this.activity.startActivity(wifiIntent);
             }
         } else {
             Intent wifiIntent = new Intent();
             wifiIntent.setClass(this.activity.context, LoginActivity.class);
             // Unlike the personal center branch, this login intent carries isFrom set to "wifi".
             wifiIntent.putExtra("isFrom","wifi");
             this.activity.startActivity(wifiIntent);
         }
         break;
      }

   }
}
