package com.zenlano.shenzhen.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.util.DateUtils;

public class PushMsgService extends Service {
    @Override
    public void onCreate() {
        // Log codes are written as-is with the current time; the code strings are left unexplained
        // here.
        MyApplication.socketManager.send("02 005 " + DateUtils.nowWithOffset()); //服务：启动
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        MyApplication.socketManager.send("02 006 " + DateUtils.nowWithOffset()); //服务：销毁
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command spawns another polling thread, so repeated starts run parallel
        // pollers.
        try {
            Thread t = new Thread(new MsgPollTask(this), "push_msg");
            t.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The system recreates the service after killing it.
        return Service.START_STICKY;
    }

}
