/*
 * Runs on the splash screen's handler and reacts to messages keyed by their what code. The config
 * reply (10015) or its stored-address variant (10016) drives startup. It pads the splash to at
 * least 2000 ms before going to the guide or home screen, starts the weather task, and sends the
 * device info, attention flight and background image requests, each with its own callback. Other
 * codes store the current weather, upsert attention flights through AttentionDao, or cache a new
 * background image URL. Code 9999 falls back to the home screen.
 */
package com.zenlano.shenzhen.loading;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.request.RequestFactory;
import airport.api.Serverimpl.request.SystemRequests;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.c.task.AirWeatherTask;
import com.zenlano.shenzhen.db.AttentionDao;
import com.zenlano.shenzhen.util.ImageLoader;
import com.zenlano.shenzhen.util.LogUtils;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;
import com.zenlano.shenzhen.R;

final class LoadingHandler extends Handler {
   final LoadingActivity activity;
   LoadingHandler(LoadingActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void handleMessage(Message message) {
      switch(message.what) {
      // Relies on dataLoader having been assigned by case 10015 or 10016; the weather JSON is
      // stored in the shared MyApplication.currentJson.
      case 102:
         MyApplication.currentJson = this.activity.dataLoader.getCurrentWeather();
         break;
      case 111:
         // message.obj must be a list of JSONObject; each entry is matched on its flightID, and a
         // missing key matches as an empty string.
         ArrayList attentions = (ArrayList)message.obj;
         AttentionDao dao = new AttentionDao(this.activity.context);

         for(int i = 0; i < attentions.size(); ++i) {
            JSONObject attention = (JSONObject)attentions.get(i);
            // A flightID that already has rows is updated instead of inserted, so a repeated entry
            // does not add a second row.
            if(dao.countByAttentionId(attention.optString("flightID", "")) > 0) {
               dao.update(attention);
            } else {
               dao.insert(attention);
            }
         }

         dao.close();
         break;
      case 701:
         // Same compare, load and save steps as BackgroundImageCallback, but with the URL posted
         // in message.obj.
         String imageUrl = (String)message.obj;
         String savedUrl = this.activity.getSharedPreferences("user_info", 0).getString("homeBackgoundImageUrL", "");
         if(!imageUrl.equals(savedUrl)) {
            ImageLoader loader = new ImageLoader(this.activity.context, this.activity.handler, -1, null);

            try {
               BitmapSaveCallback callback = new BitmapSaveCallback(this.activity, imageUrl);
               Bitmap bitmap = loader.loadBitmap(imageUrl, callback);
               if(bitmap != null) {
                  this.activity.getSharedPreferences("user_info", 0).edit().putString("homeBackgoundImageUrL", imageUrl).commit();
                  bitmap.recycle();
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
         break;
      case 9999:
         LogUtils.logError("test", "NET_NOT_CONNECTNET_NOT_CONNECTNET_NOT_CONNECTNET_NOT_CONNECTNET_NOT_CONNECTNET_NOT_CONNECT");
         // Drops any further queued 9999 messages, so this burst schedules the home transition
         // once.
         this.activity.handler.removeMessages(9999);
         if(!this.activity.transitionDone) {
            // This path goes straight to home after the full 2000 ms without reading isShowGuide.
            this.activity.goHomeAfter(2000L);
         }
         break;
      case 10015: {
         JSONObject config = (JSONObject)message.obj;
         // Missing keys give null hosts and port 0; each port is then stored as decimal text, for
         // example 8080 becomes "8080" and a missing port "0".
         String ip = config.optString("IP", (String)null);
         int port = config.optInt("PORT", 0);
         String udpIp = config.optString("UDP_IP", (String)null);
         int udpPort = config.optInt("UDP_PORT", 0);
         String logIp = config.optString("LOG_IP", (String)null);
         int logPort = config.optInt("LOG_PORT", 0);
         MyApplication.apiConfig.setUdpIp(udpIp);
         MyApplication.apiConfig.setUdpPort((new StringBuilder(String.valueOf(udpPort))).toString());
         MyApplication.apiConfig.setIp(ip);
         MyApplication.apiConfig.setPort((new StringBuilder(String.valueOf(port))).toString());
         MyApplication.apiConfig.setLogHost(logIp);
         MyApplication.apiConfig.setLogPort((new StringBuilder(String.valueOf(logPort))).toString());
         Log.d("lz", "保存成功ip=" + ip + "port=" + port + "udp_ip=" + udpIp + "udp_port=" + udpPort);
         // Pads the splash to at least 2000 ms from lastTime. For a reply 1500 ms after onCreate,
         // elapsed is 1500, and the transition is posted 2000 - 1500 = 500 ms later. At 2600 ms
         // elapsed exceeds 2000, and it is posted with no delay. isShowGuide defaults to true, so
         // with no stored flag the guide is shown. lastTime is overwritten with now, so a second
         // config message measures from the first one's arrival.
         if(!this.activity.transitionDone) {
            long previousTime = this.activity.lastTime;
            this.activity.lastTime = (new Date()).getTime();
            int elapsed = (int)(this.activity.lastTime - previousTime);
            boolean showGuide = this.activity.getSharedPreferences("user_info", 0).getBoolean("isShowGuide", true);
            if((long)elapsed > 2000L) {
               if(showGuide) {
                  this.activity.goGuideAfter(0L);
               } else {
                  this.activity.goHomeAfter(0L);
               }
            } else if(showGuide) {
               this.activity.goGuideAfter(2000L - (long)elapsed);
            } else {
               this.activity.goHomeAfter(2000L - (long)elapsed);
            }
         }

         // Case 102 later reads getCurrentWeather from this same object, so dataLoader must be
         // assigned here before that message is handled.
         this.activity.dataLoader = new AirWeatherTask(this.activity.handler, this.activity.context, "");
         (new Thread(this.activity.dataLoader)).start();
         String name = Build.MODEL;
         String systemVersion = Build.VERSION.RELEASE;
         String model = Build.MODEL;
         // The imei field is filled from MyApplication.sessionCode, while name and model both
         // carry Build.MODEL.
         String imei = MyApplication.sessionCode;
         String channel = this.activity.context.getString(R.string.channel);
         // Keys and values are parallel arrays matched by index.
         ServerRequest deviceInfoRequest = new ServerRequest("deviceInfo", new String[]{"name", "systemName", "systemVersion", "model", "imei", "channel"}, new String[]{name, "Android", systemVersion, model, imei, channel});
         deviceInfoRequest.callback = new DeviceInfoCallback(this.activity);
         // Each of the three requests has its own callback; DeviceInfoCallback is the one that
         // dismisses the loading dialog.
         deviceInfoRequest.sendPrimary();
         ServerRequest attentionRequest = RequestFactory.attentionFlight();
         attentionRequest.callback = new InitResultCallback(this.activity);
         attentionRequest.sendPrimary();
         // Screen width and height are passed as decimal strings.
         ServerRequest imageRequest = SystemRequests.mainImageRequest((new StringBuilder(String.valueOf(MyApplication.screenWidth))).toString(), (new StringBuilder(String.valueOf(MyApplication.screenHeight))).toString());
         imageRequest.callback = new BackgroundImageCallback(this.activity);
         imageRequest.sendPrimary();
         break;
      }
      // Same path as 10015 but without updating apiConfig. The timing, weather task and three
      // requests are repeated here, so a change made in one case is not picked up by the other.
      case 10016: {
         // the stored addresses are read, but nothing is done with them
         SharedPreferences dynamicIp = this.activity.getSharedPreferences("dynamic_ip", 0);
         String issueIp = dynamicIp.getString("issue_ip", (String)null);
         String issuePort = dynamicIp.getString("issue_port", (String)null);
         String devIp = dynamicIp.getString("dev_ip", (String)null);
         String devPort = dynamicIp.getString("dev_port", (String)null);
         if(!this.activity.transitionDone) {
            long previousTime = this.activity.lastTime;
            this.activity.lastTime = (new Date()).getTime();
            int elapsed = (int)(this.activity.lastTime - previousTime);
            boolean showGuide = this.activity.getSharedPreferences("user_info", 0).getBoolean("isShowGuide", true);
            if((long)elapsed > 2000L) {
               if(showGuide) {
                  this.activity.goGuideAfter(0L);
               } else {
                  this.activity.goHomeAfter(0L);
               }
            } else if(showGuide) {
               this.activity.goGuideAfter(2000L - (long)elapsed);
            } else {
               this.activity.goHomeAfter(2000L - (long)elapsed);
            }
         }

         this.activity.dataLoader = new AirWeatherTask(this.activity.handler, this.activity.context, "");
         (new Thread(this.activity.dataLoader)).start();
         String name = Build.MODEL;
         String systemVersion = Build.VERSION.RELEASE;
         String model = Build.MODEL;
         String imei = MyApplication.sessionCode;
         String channel = this.activity.context.getString(R.string.channel);
         ServerRequest deviceInfoRequest = new ServerRequest("deviceInfo", new String[]{"name", "systemName", "systemVersion", "model", "imei", "channel"}, new String[]{name, "Android", systemVersion, model, imei, channel});
         deviceInfoRequest.callback = new DeviceInfoCallback(this.activity);
         deviceInfoRequest.sendPrimary();
         ServerRequest attentionRequest = RequestFactory.attentionFlight();
         attentionRequest.callback = new InitResultCallback(this.activity);
         attentionRequest.sendPrimary();
         ServerRequest imageRequest = SystemRequests.mainImageRequest((new StringBuilder(String.valueOf(MyApplication.screenWidth))).toString(), (new StringBuilder(String.valueOf(MyApplication.screenHeight))).toString());
         imageRequest.callback = new BackgroundImageCallback(this.activity);
         imageRequest.sendPrimary();
         break;
      }
      }

   }
}
