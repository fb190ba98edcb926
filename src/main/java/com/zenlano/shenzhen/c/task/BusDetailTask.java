/*
 * Requests one page of details for a bus from the busDetail_v1 endpoint via HttpApi.request. The
 * raw data object goes to the handler as message 100, 9999 is passed on empty, and any other code
 * becomes an empty 200. pageNum starts at 1 and is not changed here, so each run asks for the
 * first ten entries.
 */
package com.zenlano.shenzhen.c.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.zenlano.shenzhen.net.ApiResponse;
import com.zenlano.shenzhen.net.HttpApi;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 航班大巴详情列表
 */
public final class BusDetailTask implements Runnable {
	// 只允许每次显示10条数据
	private final int pageSize = 10;

	private static String TAG = "BusDetailDown";
	// 用来处理Task的主线程的handler
	private Handler handler;
	// 上下文对象
	private Context context;
	// 大巴列表
	private ArrayList<JSONObject> details;
	// 页码
	private int pageNum;
	private String busId;

	public BusDetailTask(Handler handler, Context context, String busId) {
		this.handler = handler;
		this.context = context;
		pageNum = 1;
		this.busId = busId;
		details = new ArrayList<JSONObject>();
	}

	@Override
	public synchronized void run() {
		try {
			JSONObject jsonObject = new JSONObject();
			// Paging values are sent as strings, e.g. "1" and "10".
			jsonObject.put("pageNum", String.valueOf(pageNum));
			jsonObject.put("pageSize", String.valueOf(pageSize));
			jsonObject.put("ID", busId);
			ApiResponse result = HttpApi.request("busDetail_v1",
					jsonObject, context);
			int code = result.getCode();
			if (code == 0) {
				Message msg = handler.obtainMessage();
				msg.what = 100;
				msg.obj = result.getData();
				handler.sendMessage(msg);
			} else if (code == 9999) {
				handler.sendEmptyMessage(9999);
			} else {
				handler.sendEmptyMessage(200);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
