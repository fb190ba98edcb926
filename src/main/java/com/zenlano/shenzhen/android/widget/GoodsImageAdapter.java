/*
 * Supplies one ImageView per URL to a paging view such as ViewFlow. Each view is tagged with its
 * URL. If the loader returns a bitmap at once, the view shows it; otherwise it shows the error
 * image until FlowImageCallback replaces it. The adapter builds its own ImageLoader over a fresh
 * soft-reference map.
 */
package com.zenlano.shenzhen.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.ImageLoader;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 商品图片流（ViewFlow）的适配器，每个图片地址一页
 */
public class GoodsImageAdapter extends BaseAdapter {

	private Context context;
	private List<String> imageUrls;
	private ImageLoader imageLoader;

	public GoodsImageAdapter(Context context, List<String> imageUrls) {
		this.context = context;
		this.imageUrls = imageUrls;
		imageLoader = new ImageLoader(context, new LinkedHashMap<String, SoftReference<Bitmap>>());
	}

	@Override
	public int getCount() {
		return imageUrls.size();
	}

	@Override
	public Object getItem(int position) {
		return imageUrls.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// ViewFlow's fill passes null here, so under ViewFlow every page gets a new ImageView.
		ImageView imageView = convertView == null ? new ImageView(context) : (ImageView) convertView;
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		String url = imageUrls.get(position);
		// The tag is set before loadBitmap so the callback's check already sees this URL whenever
		// the load finishes.
		imageView.setTag(url);
		Bitmap bitmap = imageLoader.loadBitmap(url, new FlowImageCallback(imageView, url));
		if (bitmap == null) {
			imageView.setImageResource(R.drawable.error_img);
		} else {
			imageView.setImageBitmap(bitmap);
		}
		return imageView;
	}
}
