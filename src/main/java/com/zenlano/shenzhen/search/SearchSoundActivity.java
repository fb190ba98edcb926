/*
 * Voice search screen. A touch listener on the mic icon and the search button drives a
 * SpeechRecognizer created in onCreate with the "asr_ptt=1" parameter, and a recognizer listener,
 * an init listener and a layout handler each hold this activity. Recognized text goes through
 * dispatchResult to SearchUtils.search, and showResult shows text as a toast from any thread.
 * onPause resets the hint position, and onDestroy cancels and releases the recognizer.
 */
package com.zenlano.shenzhen.search;

import android.app.DownloadManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iflytek.speech.InitListener;
import com.iflytek.speech.RecognizerListener;
import com.iflytek.speech.SpeechRecognizer;
import com.zenlano.shenzhen.BaseActivity;
import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.customWidget.CustomLinearLayout;
import com.zenlano.shenzhen.util.DateUtils;
import com.zenlano.shenzhen.util.DialogUtils;
import com.zenlano.shenzhen.util.DensityUtil;
import com.zenlano.shenzhen.util.SearchUtils;

/** 选择进行搜索*/
public class SearchSoundActivity extends BaseActivity
{
	
	private CustomLinearLayout voiceContainer;
	TextView hintText;					// 提示用户按住说话
	ImageView micIcon;					// 话筒图标
	
	Button searchButton;					// 搜索按钮
	
	Context context = this;
	
	private LinearLayout topLayout;		// 关闭搜索，返回到上个页面
	
	private SearchSoundClickListener clickListener;
	private SearchSoundTouchListener touchListener;
	
	// 处理UI界面动画需要的一些变量
	RelativeLayout.LayoutParams hintLayoutParams; // 设置提示文字位置需要
	int bottomMarginSmall;
	int bottomMarginLarge;
	int offsetValue;
	
	Drawable normalDrawable;
	Drawable pressedDrawable;
	
	String recognizedText;
	
	// 语音识别需要的变量
	SpeechRecognizer recognizer;
	
	// 处理识别出的文字，无法处理时提示用户
	static void dispatchResult(SearchSoundActivity activity, Context context, String text) {
		// When SearchUtils.search returns false, the install_fail message is shown instead.
		if(!SearchUtils.search(context, text)) {
			DialogUtils.showToast(activity.context, activity.getString(R.string.install_fail));
		}
	}
	
	static void showResult(SearchSoundActivity activity, String text) {
		// runOnUiThread lets this be called from any thread, while the toast itself runs on the UI
		// thread.
		activity.runOnUiThread(new SearchSoundToastRunnable(activity, text));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.voice_search);
		
		topLayout = (LinearLayout) findViewById(R.id.searchBar);
		
		searchButton = (Button) findViewById(R.id.searchBtn);
		voiceContainer = (CustomLinearLayout) findViewById(R.id.voiceContainer);
		hintText = (TextView) findViewById(R.id.voiceSearchText);
		micIcon = (ImageView) findViewById(R.id.micIcon);
		
		// The hint's own LayoutParams object is kept so its bottomMargin can be changed in place;
		// the 15 dp and 63 dp margins are converted to pixels once for the screen's density.
		hintLayoutParams = (RelativeLayout.LayoutParams) hintText.getLayoutParams();
		bottomMarginSmall = DensityUtil.dip2px(context, 15);
		bottomMarginLarge = DensityUtil.dip2px(context, 63);
		
		clickListener = new SearchSoundClickListener(this);
		touchListener = new SearchSoundTouchListener(this);
		
		topLayout.setOnClickListener(clickListener);	// 点击搜索框外的部分和返回键都执行后退操作
		micIcon.setOnTouchListener(touchListener);
		searchButton.setOnTouchListener(touchListener);
		
		// 语音输入需要的
		recognizer = new SpeechRecognizer(this, initListener);
		recognizer.setParameter("params", "asr_ptt=1");
		
	}
	
	// 语音识别需要的变量
	Handler handler = new SearchSoundLayoutHandler(this);
	RecognizerListener recognizerListener = new SearchSoundRecognizerListener(this);
	/**
	 * Field initializers run during construction, before onCreate, so initListener is already set
	 * when the recognizer is created with it.
	 */
	private InitListener initListener = new SearchSoundInitListener(this);
	
	// 语音识别需要的变量
	StringBuffer resultBuffer;

	void showToast(String text) {
		DialogUtils.showToast(context, text);
	}

	/** 下载语音服务安装包 */
	void downFile(Context context, String url) {
		// Saves the file in the public Downloads folder, named after the URL's last path segment,
		// and leaves the transfer to the system DownloadManager.
		Uri uri = Uri.parse(url);
		DownloadManager.Request request = new DownloadManager.Request(uri);
		request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
		((DownloadManager) context.getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
	}
	
	static String tag = "zenlano";
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Cancelling comes first, while the recognizer still exists.
		recognizer.cancel(recognizerListener);		// 释放识别监听器
		recognizer.destory();
	}


	
	@Override
	public void onPause()
	{
		super.onPause();
		
		// Puts the hint back at the small 15 dp bottom margin, so it sits in that position when
		// the screen returns.
		hintLayoutParams.bottomMargin = bottomMarginSmall;
		hintText.setLayoutParams(hintLayoutParams);
		
	}
	
	
	@Override
	protected void onResume() {
	    super.onResume();
	    // Same report scheme, with 210 as the stored value.
	    MyApplication.socketManager.send("03 210 " + DateUtils.nowWithOffset() + " " + MyApplication.maxRetry);
	    MyApplication.maxRetry = 210;
	}
}
