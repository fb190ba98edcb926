/*
 * Android service that owns the message polling thread. onStartCommand starts a MsgPollTask thread
 * named "push_msg" if none is alive, and onDestroy interrupts it. Both lifecycle ends also send a
 * status line through MyApplication.socketManager.
 */
package com.zenlano.shenzhen.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.util.DateUtils;

public class PushMsgService extends Service {
    private Thread pollThread;

    @Override
    public void onCreate() {
        MyApplication.socketManager.send("02 005 " + DateUtils.nowWithOffset()); //服务：启动
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        if (pollThread != null) {
            pollThread.interrupt();
            // Clearing the field lets a later onStartCommand start a fresh thread.
            pollThread = null;
        }
        MyApplication.socketManager.send("02 006 " + DateUtils.nowWithOffset()); //服务：销毁
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A polling thread is spawned only when none is already running.
        try {
            // The isAlive check restarts polling if the earlier thread has ended. Repeated start
            // commands while the thread is still alive leave it running.
            if (pollThread == null || !pollThread.isAlive()) {
                pollThread = new Thread(new MsgPollTask(this), "push_msg");
                pollThread.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // START_STICKY asks the system to recreate the service after it is killed. That calls
        // onStartCommand again, which restarts polling.
        return Service.START_STICKY;
    }

}
