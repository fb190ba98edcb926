/*
 * Base for pager pages built on a plain View, cached by getView after the first createView call,
 * and filled through loadData with an int. The static helpers manage one loading dialog shared by
 * all instances. It is shown either as a spinner with text or as a cancelable text-only message.
 */
package com.zenlano.shenzhen.viewPager;

import android.content.Context;
import android.view.View;

import com.zenlano.shenzhen.customWidget.LoadingDialog;

public abstract class ViewPageItem
{
	/**
	 * Shared by the whole class, so each new dialog cancels the one tracked here.
	 */
	private static LoadingDialog progressDialog = null;
	public View rootView;

	/**
	 * 提示框显示加载内容
	 * 
	 * @param context
	 * @param content
	 */
	public static LoadingDialog showProgress(Context context, String content)
	{
		if (progressDialog != null)
		{
			// Cancel errors are ignored, and the reference is overwritten right after.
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
			progressDialog.show();
		} catch (Exception e)
		{
		}
		return progressDialog;
	}

	/**
	 * Unlike showProgress, it hides the spinner and lets the user close the dialog, and it returns
	 * nothing.
	 */
	public static void showCancelableProgress(Context context, String content)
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
		progressDialog = LoadingDialog.showLoading(context);
		progressDialog.hideLoading();
		progressDialog.setLoadingText(content);
		progressDialog.setCancelable(true);
		try
		{
			// A failure to show is swallowed, and the dialog stays tracked for dismissProgress.
			progressDialog.show();
		} catch (Exception e)
		{

		}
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
	public abstract View createView();

	public abstract void loadData(int param);

	public final View getView()
	{
		// The view is built on the first call and reused afterwards.
		if (rootView == null)
			rootView = createView();
		return rootView;
	}
}
