/*
 * Builds one sub-dish row inside a dish group. It inflates a row layout 100 dp tall and fills the
 * name and description from the item JSON. It requests the dish image through ImageLoader, which
 * uses the shared DishesRecommendActivity.imageCache.
 */
package com.zenlano.shenzhen.viewPager.food.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DensityUtil;
import com.zenlano.shenzhen.util.ImageLoader;

import org.json.JSONObject;

public class DishesRecommendLayoutGroupInsideItem extends LinearLayout {

	private JSONObject item;
	private Context context;

	public DishesRecommendLayoutGroupInsideItem(Context context,
			JSONObject item) {
		super(context);
		this.item = item;
		// item is set first because initView reads its fields.
		this.initView(context);
	}

	public DishesRecommendLayoutGroupInsideItem(Context context, AttributeSet attr) {
		super(context, attr);
		this.initView(context);
	}
	
	private void initView(Context context) {
		this.context = context;

		JSONObject json = item;
		LayoutInflater inflater = LayoutInflater
				.from(this.context);

		RelativeLayout frame = (RelativeLayout) inflater.inflate(
				R.layout.dining_dishes_recommend_section_inside_item_view,
				null);
		
		// 100 dp is converted to pixels, so the row's on-screen height matches across screen
		// densities.
		int pixels = DensityUtil.dip2px(this.context, 100);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				pixels);

		frame.setLayoutParams(params);
		((TextView) (frame
				.findViewById(R.id.dining_dishes_inside_item_title))).setText(json
				.optString("name"));
		((TextView) (frame
				.findViewById(R.id.dining_dishes_inside_item_describe))).setText(json
				.optString("describe"));
		final ImageView imgV = (ImageView) frame
				.findViewById(R.id.dining_dishes_item_imgv);
		
		// No handler is passed, and the cache is the activity's static one, so every row shares
		// the same soft-referenced bitmaps.
		ImageLoader imgLoader = new ImageLoader(
				this.context, null,
				-1, DishesRecommendActivity.imageCache);

		String url = json.optString("img");
		Bitmap bitmap = null;
		try {
			// A bitmap returned at once is shown immediately. GroupItemImageCallback is given this
			// row and imgV.
			bitmap = imgLoader
					.loadBitmap(
							url,
							new GroupItemImageCallback(
									this, imgV));
			if (bitmap != null) {
				try {
					imgV.setImageBitmap(bitmap);
				} catch (Exception e) {}
			}
		} catch (Exception e) {
			// A loading failure is only logged; the row is still added, without an image.
			e.printStackTrace();
		}

		this.addView(frame);
	}

}
