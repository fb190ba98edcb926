/*
 * Base for pager pages that are a ListView. createListView runs once and its result is cached in
 * rootView by getListView, and loadData takes an int for subclasses to fill the list. The static
 * helpers keep one loading dialog shared by all instances of this class.
 */
package com.zenlano.shenzhen.viewPager;

import android.content.Context;
import android.widget.ListView;

import com.zenlano.shenzhen.customWidget.LoadingDialog;

public abstract class ListPageItem
{
	/**
	 * Shared by every instance. A new showProgress cancels the one tracked here first.
	 */
	private static LoadingDialog progressDialog = null;
	public ListView rootView;

	/**
	 * 提示框显示加载内容
	 * 
	 * @param context
	 * @param content
	 */
	public static LoadingDialog showProgress(Context context, String content)
	{
		// A throwing cancel is ignored, and the reference is overwritten below anyway.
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
			// Show errors are swallowed, and the dialog is returned even if it never appeared.
			progressDialog.show();
		} catch (Exception e)
		{
		}
		return progressDialog;
	}

	public static void showMessage(String content)
	{
		// Only valid after showProgress, because a null dialog here throws.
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
	public abstract ListView createListView();

	public abstract void loadData(int maxResultCode);

	public final ListView getListView()
	{
		// The list view is created on the first call only and reused after that.
		if (rootView == null)
			rootView = createListView();
		return rootView;
	}
}
