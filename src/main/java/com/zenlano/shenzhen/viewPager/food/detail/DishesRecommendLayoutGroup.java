/*
 * Builds the view for one dish group from its JSON. It inflates a section layout and fills the
 * name, price, optional description and like count. It wires the like button to
 * DishesGroupLikeListener and adds one DishesRecommendLayoutGroupInsideItem per subDishes entry to
 * the inner list. Only then does it attach the whole frame to itself.
 */
package com.zenlano.shenzhen.viewPager.food.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlano.shenzhen.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DishesRecommendLayoutGroup extends LinearLayout {

	Context context;
	JSONObject dish;

	/**
	 * dish must be assigned before initView runs, because initView reads every field from it.
	 */
	public DishesRecommendLayoutGroup(Context context, JSONObject dish) {
		super(context);
		this.dish = dish;
		this.initView(context);
	}

	public DishesRecommendLayoutGroup(Context context, AttributeSet attr) {
		super(context, attr);
		this.initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		LayoutInflater inflater = LayoutInflater.from(this.context);
		LinearLayout frame = (LinearLayout) inflater.inflate(
				R.layout.dining_dishes_recommend_section_view, null);

		// The inflated frame spans the parent's width and is as tall as its content, which grows
		// with the sub-dish count.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		frame.setLayoutParams(layoutParams);

		JSONObject json = this.dish;
		LinearLayout subDishesContainer;

		((TextView) (frame.findViewById(R.id.dining_dishes_group_title_txv)))
				.setText(json.optString("name", ""));
		((TextView) (frame.findViewById(R.id.dining_dishes_group_title_price)))
				.setText(json.optString("price", ""));
		// The description is shown wrapped in parentheses and only when it is non-empty, so
		// "spicy" is shown as "(spicy)".
		String describe = json.optString("describe", "");
		if (describe.length() != 0)
			((TextView) (frame.findViewById(R.id.dining_dishes_group_title_describe)))
					.setText("(" + describe + ")");

		TextView likesTV = (TextView) frame
				.findViewById(R.id.dishes_like_number);

		// A missing likeNumber counts as 0, so the label reads 0 followed by the likes suffix.
		likesTV.setText(json.optInt("likeNumber", 0)
				+ this.context.getString(R.string.dining_dishes_likes_suffix));

		ImageButton likeBtn = (ImageButton) frame
				.findViewById(R.id.dining_dishes_recommend_set_like_btn);

		// The listener gets this group, the frame, the button and the count label so it can update
		// the shown number.
		likeBtn.setOnClickListener(new DishesGroupLikeListener(this, frame,
				likeBtn, likesTV));
		subDishesContainer = (LinearLayout) frame
				.findViewById(R.id.dining_dishes_group_sub_list);

		// subDishes must be present as an array, because optJSONArray gives null when it is
		// missing or of another type and length() is called on the result.
		JSONArray subDishes = json.optJSONArray("subDishes");
		for (int i = 0; i < subDishes.length(); i++) {
			// An element that is not an object is logged and skipped, and the following sub-dishes
			// are still added.
			try {
				JSONObject subDish = subDishes.getJSONObject(i);
				DishesRecommendLayoutGroupInsideItem subItemLayout = new DishesRecommendLayoutGroupInsideItem(
						this.context, subDish);

				subDishesContainer.addView(subItemLayout);

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		this.addView(frame);
	}
}
