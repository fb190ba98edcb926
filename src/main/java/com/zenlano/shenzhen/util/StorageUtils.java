/*
 * Maps a download url to a cache file path. The file goes under sampleco/Images or sampleco/Apk on
 * external storage when it is mounted, otherwise under the app cache directory. The file name is
 * the Md5Util.md5 hash of the url with its query cut off, so urls that differ only in their query
 * share one file.
 */
package com.zenlano.shenzhen.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

/**
 * 提供一组外存储控制的工具方法
 *
 */
public final class StorageUtils {
	public static String getImageCachePath(Context context, String url) {
		String imagePath = null;
		File imageDir = null;
		// External storage is used only when its state is exactly MEDIA_MOUNTED.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File dir = Environment.getExternalStorageDirectory();
			imageDir = new File(dir.getPath() + "/sampleco/Images/");
			if (!imageDir.exists()) {
				imageDir.mkdirs();
			}
		}
		else {
			File dir = context.getCacheDir();
			imageDir = new File(dir.getPath() + "/sampleco/Images/");
			if (!imageDir.exists()) {
				imageDir.mkdirs();
			}
		}
		
		// A null or empty url gives null, but the directory has still been created.
		if (url != null && !"".equals(url)) {
			url = trimQuery(url);
			try {
				File imageFile = new File(imageDir, Md5Util.md5(url));
				imagePath = imageFile.getPath();
			} catch (NoSuchAlgorithmException e) {
				// A hashing failure also leaves the result null.
				e.printStackTrace();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		
		return imagePath;
	}

	private static String trimQuery(String url) {
		// Everything from the first '?' is dropped, so "img.png?v=2" becomes "img.png".
		url = (url.indexOf('?') != -1) ? url.substring(0, url.indexOf('?'))
				: url;
		// Trimming after the cut also removes spaces that came before the '?'.
		url = url.trim();
		return url;
	}
	
	/**
	 * 获取指定apk文件的下载存放路径
	 */
	public static String getApkCachePath(Context context, String url) {
		// Follows the same directory and naming rules as getImageCachePath, under the Apk folder.
		String apkUrl = null;
		File apkDir = null;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File dir = Environment.getExternalStorageDirectory();
			apkDir = new File(dir.getPath() + "/sampleco/Apk/");
			if (!apkDir.exists()) {
				apkDir.mkdirs();
			}
		} else {
			File dir = context.getCacheDir();
			apkDir = new File(dir.getPath() + "/sampleco/Apk/");
			if (!apkDir.exists()) {
				apkDir.mkdirs();
			}
		}

		if (url != null && !"".equals(url)) {
			url = trimQuery(url);
			try {
				File imageFile = new File(apkDir, Md5Util.md5(url));
				apkUrl = imageFile.getPath();
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}

		return apkUrl;
	}
}
