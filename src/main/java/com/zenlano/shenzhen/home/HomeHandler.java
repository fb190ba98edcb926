/*
 * Handles, by message code, the home activity's app update download through its dialogs, on the
 * looper of the thread that creates it. 9002 stores the download address from a JSONObject, 9003
 * opens a progress dialog sized by a Long total, and 9004 sets it to a Long downloaded size. 9005
 * closes the dialogs and opens the package installer on the cached file, and 9006 closes them and
 * shows a failure dialog. The codes share state through the activity's updateUrl field and
 * DialogUtils' static dialogs, so 9002 must come before 9005 and 9003 before 9004.
 */
package com.zenlano.shenzhen.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DialogUtils;
import com.zenlano.shenzhen.util.EmptyUtils;
import com.zenlano.shenzhen.util.StorageUtils;

import java.io.File;

import org.json.JSONObject;

final class HomeHandler extends Handler {
    final HomeActivity activity;

    HomeHandler(HomeActivity activity) {
        this.activity = activity;

    }

    @Override
    public final void handleMessage(Message msg) {
        int what = msg.what;
        switch (what) {
        // 远程数据
        case 9001:
            Object obj = msg.obj;
            break;
        // 记录更新下载地址
        case 9002:
            // msg.obj must be a JSONObject; optString yields an empty string when "updateUrl" is
            // missing.
            JSONObject  json=(JSONObject)msg.obj;
            activity.updateUrl = json.optString("updateUrl");
            break;

        // 显示下载进度的框框
        case 9003:
            // msg.obj must be a boxed Long; a null or any other type throws on the cast or the
            // unboxing.
            long max = (Long) msg.obj;
            activity.getString(R.string.downloading_apk);
            DialogUtils.showLoadingDialog(activity.context, max);
            break;

        // 更新下载进度的框框
        case 9004:
            long length = (Long) msg.obj;
            // Uses DialogUtils.loadingDialog without a null check, so it depends on a dialog
            // opened by an earlier 9003.
            DialogUtils.loadingDialog.setDownloadedSize(length);
            break;

        // 下载完成
        case 9005:
            activity.dismissDialog();
            DialogUtils.dismissLoadingDialog();
            EmptyUtils statsHelper = activity.statsHelper;
            Context context = activity.context;
            String appName = activity.appName;
            // 打开安装包进行安装
            Intent intent = new Intent("android.intent.action.VIEW");
            // The package-archive MIME type lets the system installer open the file, whose path
            // StorageUtils.getApkCachePath derives from the updateUrl saved by 9002.
            intent.setDataAndType(Uri.fromFile(new File(StorageUtils.getApkCachePath(context, activity.updateUrl))),
                    "application/vnd.android.package-archive");
            context.startActivity(intent);
            break;

        // 下载失败，提示用户
        case 9006:
            DialogUtils.dismissLoadingDialog();
            // The progress dialog is dismissed and cleared when present; an exception from dismiss
            // is ignored, so the failure dialog still appears.
            if (DialogUtils.progressDialog != null) {
                try {
                    DialogUtils.progressDialog.dismiss();
                    DialogUtils.progressDialog = null;
                } catch (Exception e) {

                }
            }
            // The failure dialog's confirm button gets EmptyClickListener, so pressing it runs no
            // code of its own.
            DialogUtils.showFullDialog(activity.context,
                    activity.getString(R.string.update_title),
                    activity.getString(R.string.update_fail),
                    activity.context.getString(R.string.buttonTitle_confirm),
                    new EmptyClickListener(this), null, null);
            break;
        default:
            break;
        }
    }
}
