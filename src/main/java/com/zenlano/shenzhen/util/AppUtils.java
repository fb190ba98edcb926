/*
 * Small static Android helpers that work independently and keep no state. They look up a drawable
 * id by name through reflection, build a darker copy of a bitmap, read the app's version name,
 * hide the soft keyboard, grey out a view and report the locale's language code.
 */
package com.zenlano.shenzhen.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenlano.shenzhen.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;

public final class AppUtils {

	/**
	 * 根据资源名查找资源 id
	 */
	public static int getResourceId(String name) {
		int resId = 0;
		try {
			// R.drawable holds one public static int field per drawable, so reflection finds it by
			// exact name. Because the field is static, the object passed to getInt is ignored.
			Field field = R.drawable.class.getField(name);
			resId = field.getInt(name);
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, such as a name with no matching field, gives 0.
			resId = 0;
		}
		return resId;
	}
	
	/**
	 * 将bitmap图转换成深色图
	 */
	public static Drawable toDimmedDrawable(Bitmap srcBitmap) {
        Drawable dimmedDrawable = null;
        Bitmap dimmedBitmap = null;
        Canvas tempCanvas = null;
        
        // A null source gives a null result without touching any other state.
        if (srcBitmap == null) return dimmedDrawable;

        Bitmap.Config srcBitmapConfig = srcBitmap.getConfig();
        Paint dimmedPaint = new Paint();
        ColorMatrix dimmedMatrix = new ColorMatrix();
        // RGB 通道按 0.8 缩放，透明度不变
        dimmedMatrix.setScale(0.80f, 0.80f, 0.80f, 1.00f);
        ColorMatrixColorFilter dimmedColorFilter = new ColorMatrixColorFilter(dimmedMatrix);
        dimmedPaint.setColorFilter(dimmedColorFilter);
        
        // getConfig can be null for some bitmap formats, so ARGB_8888 is used to make sure the
        // target bitmap can be created.
        if (srcBitmapConfig == null) {
            srcBitmapConfig = Bitmap.Config.ARGB_8888;
        }
        dimmedBitmap = Bitmap.createBitmap(srcBitmap.getWidth(), srcBitmap.getHeight(), srcBitmapConfig);
        
        tempCanvas = new Canvas(dimmedBitmap);
        // Drawing through the filtered paint applies the 0.8 scale per pixel, so a channel value
        // of 200 becomes 160 and alpha stays as it was.
        tempCanvas.drawBitmap(srcBitmap, 0, 0, dimmedPaint);
        
        ByteArrayOutputStream os = new ByteArrayOutputStream();
		// The dimmed pixels are encoded as a lossless PNG and decoded again, so the returned
		// drawable holds its own bitmap and both working bitmaps can be recycled below.
		dimmedBitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
		ByteArrayInputStream inputStream = new ByteArrayInputStream(os.toByteArray());
		
        dimmedDrawable = BitmapDrawable.createFromStream(inputStream, "ColorFilterRelativeLayout");
        
        // The caller's bitmap is recycled here, so it must not be drawn or reused after this call.
        srcBitmap.recycle();
        dimmedBitmap.recycle();
        
        return dimmedDrawable;
    }
	
	/**获取当前版本名称
	 */
	public static String getVersionName(Context context) {
        try {
            String pkName = context.getPackageName();
            // Flag 0 asks for basic package information only, which is enough to read versionName.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    pkName, 0);
            int versionCode = packageInfo.versionCode;
            String versionName = packageInfo.versionName;
            return versionName;
        } catch (Exception e) {
        }
        // Any exception while reading package information gives an empty string.
        return "";
    }
	
	/**
	 * 隐藏输入键盘
	 */
	public static void hideKeyboard(View editText) {
		Context context = editText.getContext();
		InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE); 
		// The hide request is sent only when the input method manager reports it is active, using
		// the window token of the given view.
		if(imm.isActive() ){
			imm.hideSoftInputFromWindow(editText.getApplicationWindowToken(), 0);
		}
	}
	
	/**
	 * 设置组件是否可用
	 */
	public static void setViewEnabled(View view, boolean enabled) {
		// Only the background alpha and clickability change, so the view must have a background
		// drawable. Alpha 100 out of 255 draws it at about 39% opacity.
		if (enabled) {
			view.getBackground().setAlpha(255);
			view.setClickable(true);
		}
		else {
			view.getBackground().setAlpha(100);
			view.setClickable(false);
		}
	}
	
	/**
	 * 获取系统语言
	 */
	public static String getLanguage(Context context) {
		// Gives the language code of the configured locale, for example "zh" or "en".
		return context.getResources().getConfiguration().locale.getLanguage();
	}
}
