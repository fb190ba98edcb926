/*
 * Base for pager pages built on a plain View. createView is called once by getView and cached in
 * rootView, and loadData takes a String for subclasses to fill the page. The static helpers track
 * one loading dialog shared by every instance of this class.
 */
package com.zenlano.shenzhen.viewPager;

import android.content.Context;
import android.view.View;

import com.zenlano.shenzhen.customWidget.LoadingDialog;

public abstract class PageItem
{
	/**
	 * Class-wide, so showProgress from any page replaces the dialog of another.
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
		// Cancel failures are ignored before the new dialog replaces the reference.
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
			// A failed show is swallowed, and the dialog is still returned.
			progressDialog.show();
		} catch (Exception e)
		{
		}
		return progressDialog;
	}

	public static void showMessage(String content)
	{
		// Throws NullPointerException unless showProgress has run and no dismiss has cleared it
		// since.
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
	public abstract View createView();

	public abstract void loadData(String param);

	public final View getView()
	{
		// Only the first call builds the view, and the same instance is returned after that.
		if (rootView == null)
			rootView = createView();
		return rootView;
	}
}
