/*
 * Base for pager pages built on a LinearLayout. Subclasses create the layout and bind content to
 * it, and getLayout builds it once and caches it in rootView, so the pager reattaches the same
 * view on each visit. The static helpers share a single loading dialog across all instances of
 * this class.
 */
package com.zenlano.shenzhen.viewPager;

import android.content.Context;
import android.widget.LinearLayout;

import com.zenlano.shenzhen.customWidget.LoadingDialog;

public abstract class LinearPageItem
{
	/**
	 * One dialog for the whole class. Showing a new one cancels the previous one first, so at most
	 * one is tracked.
	 */
	private static LoadingDialog progressDialog = null;
	public LinearLayout rootView;

	/**
	 * 提示框显示加载内容
	 * 
	 * @param context
	 * @param content
	 */
	public static LoadingDialog showProgress(Context context, String content)
	{
		// Errors from cancel are ignored. If cancel throws, the old reference stays until the
		// assignment below replaces it.
		if (progressDialog != null)
		{
			try
			{
				progressDialog.cancel();
				progressDialog = null;
			} catch (Exception e)
			{
			}
		}
		progressDialog = LoadingDialog.showLoading(context);
		progressDialog.setTitle(null);
		progressDialog.setLoadingText(content);
		try
		{
			// A failure to show is ignored, and the dialog is still returned and tracked.
			progressDialog.show();
		} catch (Exception e)
		{
		}
		return progressDialog;
	}

	public static void showMessage(String content)
	{
		// Needs a dialog from showProgress first; with none tracked this throws
		// NullPointerException. The spinner is swapped for the text, and the user may close it.
		progressDialog.hideLoading();
		progressDialog.setLoadingText(content);
		progressDialog.setCancelable(true);
	}

	public static void dismissProgress()
	{
		if (progressDialog != null)
		{
			try
			{
				progressDialog.cancel();
				progressDialog = null;
			} catch (Exception e)
			{
			}
		}
	}

	/**
	 * 返回该视图对象
	 */
	public abstract LinearLayout createLayout();

	public abstract void bindContent(String data1, String data2, int viewId);

	public abstract void bindExtra(String data1, String data2, int viewId);

	public final LinearLayout getLayout()
	{
		// The first call builds the layout through createLayout, and later calls return that same
		// instance.
		if (rootView == null)
			rootView = createLayout();
		return rootView;
	}
}
