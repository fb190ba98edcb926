/*
 * Builds one dish row from its JSON. It inflates a single-item layout 100 dp tall and fills the
 * name, price, description and like count. It wires the like button to DishesSingleLikeListener
 * and shows the dish image through ImageLoader, which uses DishesRecommendActivity's shared
 * imageCache.
 */
package com.zenlano.shenzhen.viewPager.food.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DensityUtil;
import com.zenlano.shenzhen.util.ImageLoader;

import org.json.JSONObject;

public class DishesRecommendLayoutSingle extends LinearLayout {

	Context context;
	JSONObject dish;

	/**
	 * dish is stored before initView because every text and the image URL are read from it.
	 */
	public DishesRecommendLayoutSingle(Context context, JSONObject dish) {
		super(context);
		this.dish = dish;
		this.initView(context);
	}

	public DishesRecommendLayoutSingle(Context context, AttributeSet attr) {
		super(context, attr);
		this.initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		LayoutInflater inflater = LayoutInflater.from(this.context);
		RelativeLayout frame = (RelativeLayout) inflater.inflate(
				R.layout.dining_dishes_recommend_single_item_view, null);

		// 获取像素值
		int pixels = DensityUtil.dip2px(context, 100);

		// The row spans the parent's width and is fixed at 100 dp converted to pixels.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, pixels);
		frame.setLayoutParams(params);

		JSONObject json = this.dish;
		((TextView) (frame.findViewById(R.id.dining_dishes_inside_item_title)))
				.setText(json.optString("name"));
		((TextView) (frame.findViewById(R.id.dining_dishes_single_price_txv)))
				.setText(json.optString("price"));

		((TextView) (frame
				.findViewById(R.id.dining_dishes_inside_item_describe)))
				.setText(json.optString("describe"));
		TextView likesTV = (TextView) frame
				.findViewById(R.id.dishes_like_number);
		// A missing likeNumber shows as 0 followed by the likes suffix.
		likesTV.setText(json.optInt("likeNumber", 0)
				+ this.context.getString(R.string.dining_dishes_likes_suffix));

		ImageButton likeBtn = (ImageButton) frame
				.findViewById(R.id.dining_dishes_recommend_set_like_btn);
		// The listener receives this view, the frame, the button and the count label so it can
		// change the shown count.
		likeBtn.setOnClickListener(new DishesSingleLikeListener(this, frame,
				likeBtn, likesTV));

		ImageView imgV = (ImageView) frame
				.findViewById(R.id.dining_dishes_item_imgv);
		// No handler is passed, and the static cache is shared with the group item rows.
		ImageLoader imgLoader = new ImageLoader(context, null, -1,
				DishesRecommendActivity.imageCache);

		String url = json.optString("img");
		Bitmap bitmap = null;
		try {
			// A non-null bitmap returned right away is set at once. SingleItemImageCallback is
			// given this view and imgV.
			bitmap = imgLoader.loadBitmap(url, new SingleItemImageCallback(this, imgV));
			if (bitmap != null) {
				try {
					imgV.setImageBitmap(bitmap);
				} catch (Exception e) {}
			}
		} catch (Exception e) {
			// Failures are only logged, and the row is still attached without an image.
			e.printStackTrace();
		}

		this.addView(frame);
	}

}
