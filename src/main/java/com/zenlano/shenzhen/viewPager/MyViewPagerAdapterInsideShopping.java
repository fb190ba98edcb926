/*
 * Pager adapter that turns a list of JSON items into full-size image pages, each linked to its
 * item through HtmlLinkClickListener. The bitmap for a page is looked up in ImageLoader by the
 * item's "img" string. A bitmap returned at once is shown, otherwise a default picture is used and
 * BitmapTagCallback receives the key. Since getItemPosition returns POSITION_NONE, a call to
 * notifyDataSetChanged destroys and rebuilds every page, so clear and add followed by that call
 * refresh the whole pager.
 */
package com.zenlano.shenzhen.viewPager;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout.LayoutParams;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.ImageLoader;

public class MyViewPagerAdapterInsideShopping extends PagerAdapter{
	
	/**
	 * Filled by add and emptied by clear. The caller must call notifyDataSetChanged after changing
	 * it.
	 */
	private ArrayList<JSONObject> items;
	private ImageLoader imageLoader;
	ViewPager viewPager;
	Context context;
	
	public MyViewPagerAdapterInsideShopping(Context context,Handler handler,ViewPager viewPager, HashMap<String, SoftReference<Bitmap>> map){
		this.context = context;
		this.viewPager = viewPager;
		items = new ArrayList<JSONObject>();
		
		// The handler and the caller's soft-reference bitmap map are passed straight to
		// ImageLoader.
		imageLoader = new ImageLoader(context,handler,-1,map);
	}
	private View createImageView(JSONObject obj) {
		//页面中滑动的对象页面;
		ImageView imageView = new ImageView(context);
		imageView.setScaleType(ScaleType.FIT_CENTER);
		LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		imageView.setLayoutParams(params);
		
		String key = obj.optString("img");
		// The tag carries the image key, the same key handed to BitmapTagCallback below.
		imageView.setTag(key);
		
		imageView.setOnClickListener(new HtmlLinkClickListener(this, obj));
		
		try {
			
			// A null result shows the default picture. If loadBitmap throws, the outer catch
			// swallows it and the view is returned with no image at all.
			Bitmap bmp = imageLoader.loadBitmap(key, new BitmapTagCallback(this,key));
			if (bmp == null) {// 缓存中如果没有
				imageView.setImageResource(R.drawable.default_pic);
			} else {
				try {
					// If setting the bitmap fails, the default picture is used instead.
					imageView.setImageBitmap(bmp);
				} catch (Exception e) {
					imageView.setImageResource(R.drawable.default_pic);
				}
			}
		} catch (Exception e) {
		}
		return imageView;
	}
	
	
	public final void clear() {
		items.clear();
	}

	public final void add(JSONObject item) {
		items.add(item);
	}
	
	/**
	 * Removes the view that instantiateItem returned, because the page object is the view itself.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public void finishUpdate(View container) {

	}

	@Override
	public int getCount() {
		// Zero items gives an empty pager with no pages instantiated.
		return items.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// Marks every page as stale, so each data change rebuilds all pages rather than reusing
		// old views.
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		// Builds a fresh view on each call, so a page scrolled away and back is created and loaded
		// again.
		View view = createImageView(items.get(position));
		((ViewPager) container).addView(view);
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Pages are matched by identity, because instantiateItem returns the view as its key
		// object.
		return view == object;
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {

	}

	@Override
	public Parcelable saveState() {
		// Nothing is saved, so page state is not restored after recreation.
		return null;
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {

	}

	@Override
	public void startUpdate(View container) {

	}

}
