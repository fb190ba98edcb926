package com.zenlano.shenzhen.customWidget.xListView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DensityUtil;

/**
 * The pull-to-refresh header (layout xlistview_header): shown as tall as it is pulled, with a hint
 * for each state. Also used by the elastic scroll view.
 */
public final class XListViewHeader {
	public static final int STATE_NORMAL = 0;
	public static final int STATE_READY = 1;
	public static final int STATE_REFRESHING = 2;

	public final View view;
	private final View content;
	private final View arrow;
	private final ProgressBar progressBar;
	private final TextView hintText;
	private final TextView timeText;
	/** Pulled this far, the header is fully shown and a release refreshes. */
	public final int fullHeight;

	public XListViewHeader(Context context) {
		view = LayoutInflater.from(context).inflate(R.layout.xlistview_header, null);
		content = view.findViewById(R.id.xlistview_header_content);
		arrow = view.findViewById(R.id.xlistview_header_arrow);
		progressBar = (ProgressBar) view.findViewById(R.id.xlistview_header_progressbar);
		hintText = (TextView) view.findViewById(R.id.xlistview_header_hint_textview);
		timeText = (TextView) view.findViewById(R.id.xlistview_header_time);
		fullHeight = DensityUtil.dip2px(context, 60);
	}

	public final int getVisibleHeight() {
		return content.getLayoutParams().height;
	}

	public final void setVisibleHeight(int height) {
		ViewGroup.LayoutParams lp = content.getLayoutParams();
		lp.height = height < 0 ? 0 : height;
		content.setLayoutParams(lp);
	}

	/** Pulled down by dy pixels: the header follows and says whether a release refreshes. */
	public final void pull(int dy) {
		setVisibleHeight(getVisibleHeight() + dy);
		setState(getVisibleHeight() >= fullHeight ? STATE_READY : STATE_NORMAL);
	}

	public final void setState(int newState) {
		arrow.setVisibility(newState == STATE_REFRESHING ? View.INVISIBLE : View.VISIBLE);
		progressBar.setVisibility(newState == STATE_REFRESHING ? View.VISIBLE : View.INVISIBLE);
		if (newState == STATE_READY) {
			hintText.setText(R.string.xlistview_header_hint_ready);
		} else if (newState == STATE_REFRESHING) {
			hintText.setText(R.string.xlistview_header_hint_loading);
		} else {
			hintText.setText(R.string.xlistview_header_hint_normal);
		}
	}

	public final void setTime(String time) {
		timeText.setText(time);
	}
}
