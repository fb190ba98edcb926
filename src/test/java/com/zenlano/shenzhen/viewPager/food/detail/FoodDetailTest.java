/*
 * Drives the restaurant screens against the StandInRule server. detail opens
 * FoodStoreDetailActivity with an ID and waits for storeInfo. The tests then click through to
 * DishesRecommendActivity, OnlineReservationActivity, the phone popup and the H5 page, and next
 * checks the target of each started intent. Like counts are read straight from
 * standIn.server.data, so the like test can see when the server's copy changes.
 */
package com.zenlano.shenzhen.viewPager.food.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlano.shenzhen.R;

import java.net.URLEncoder;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInRule;

/** The restaurant detail and its recommended dishes, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FoodDetailTest {
	@Rule
	public StandInRule standIn = new StandInRule();

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static Intent next(Activity a, Class<?> screen) {
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Opens a restaurant as the food page's click does, and waits for its detail. */
	static FoodStoreDetailActivity detail(String id) throws Exception {
		// Only ID and an empty title are set, as the food page's click sends them; the name shown
		// comes from the loaded data.
		Intent intent = new Intent().putExtra("ID", id).putExtra("title", "");
		final FoodStoreDetailActivity a = Robolectric.buildActivity(FoodStoreDetailActivity.class, intent).setup().get();
		// storeInfo is set once the detail reply has been applied.
		assertTrue(StandInRule.idleUntil(() -> a.storeInfo != null));
		return a;
	}

	@Test
	public void detailShowsTheRestaurantAndOpensItsDishesReservationAndCall() throws Exception {
		FoodStoreDetailActivity a = detail("d1");
		assertEquals("粤香楼", text(a, R.id.dining_dishes_group_title_txv));
		assertEquals("07:00-22:00", text(a, R.id.tv_shopHours));
		assertEquals("人民币可用", text(a, R.id.tv_moneyType));
		assertEquals("广式点心与烧味", text(a, R.id.tv_info));
		// cardType "0,2": one icon a code, in order.
		LinearLayout cards = (LinearLayout) a.findViewById(R.id.cardImageLayout);
		assertEquals(2, cards.getChildCount());
		assertEquals(R.drawable.icon_shopping_card_2,
				shadowOf(((ImageView) cards.getChildAt(1)).getDrawable()).getCreatedFromResId());

		// The strip holds three views. The one at index 1 opens the dish list, and so does the
		// dish title row.
		LinearLayout strip = (LinearLayout) a.findViewById(R.id.shoppingScrollLayout);
		assertEquals(3, strip.getChildCount());
		strip.getChildAt(1).performClick();
		Intent dishes = next(a, DishesRecommendActivity.class);
		assertEquals("d1", dishes.getStringExtra("diningID"));
		assertEquals("粤香楼", dishes.getStringExtra("diningName"));
		a.findViewById(R.id.rl_dishes_recommend_title).performClick();
		next(a, DishesRecommendActivity.class);

		a.findViewById(R.id.li_online_reservation).performClick();
		Intent booking = next(a, OnlineReservationActivity.class);
		assertEquals("d1", booking.getStringExtra("diningID"));
		assertTrue(booking.getBooleanExtra("isDishesExist", false));
		// The reservation extras say whether dishes exist and carry the restaurant's security
		// area, 1 here.
		assertEquals(1, booking.getIntExtra("securityArea", 0));

		// The private room row opens a popup with the phone number. Call starts ACTION_CALL on a
		// tel: URI, and cancel dismisses the popup and clears popupWindow.
		a.findViewById(R.id.li_online_privateRoom).performClick();
		View popup = a.popupWindow.getContentView();
		assertEquals("075523456789", ((TextView) popup.findViewById(R.id.popup_number_label)).getText().toString());
		popup.findViewById(R.id.popup_number_call).performClick();
		Intent call = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:075523456789", call.getDataString());
		popup.findViewById(R.id.popup_cancel).performClick();
		assertNull(a.popupWindow);

		// Without a SIM card the call only tells so.
		shadowOf((TelephonyManager) a.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_ABSENT);
		// With the SIM absent, the call starts no activity and an alert dialog explains why
		// instead.
		a.findViewById(R.id.li_online_privateRoom).performClick();
		a.popupWindow.getContentView().findViewById(R.id.popup_number_call).performClick();
		assertNull(shadowOf(a).getNextStartedActivity());
		assertEquals("SIM卡不存在", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		// The header bar acts as back and finishes the screen.
		a.findViewById(R.id.header_bar_RL).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void h5DetailShowsThePageRunsItsLinksAndTimesOut() throws Exception {
		FoodStoreDetailActivity a = detail("d2");
		// d2 is an H5 restaurant: the H5 layout is shown, and the web view loads the page URL
		// taken from the data.
		assertEquals(View.VISIBLE, a.findViewById(R.id.detail_h5_layout).getVisibility());
		WebView web = (WebView) a.findViewById(R.id.webView);
		assertEquals("http://a.port.example/h5/d2.html", shadowOf(web).getLastLoadedUrl());
		// No card: the no-card text instead of icons.
		assertEquals(View.VISIBLE, a.findViewById(R.id.tv_cardType).getVisibility());

		// The WebViewClient is called directly to simulate link taps and page starts.
		WebViewClient client = shadowOf(web).getWebViewClient();
		String action = "{\"type\":\"alert\",\"content\":\"欢迎光临\"}";
		// The page's links carry the action after a "{", the rest URL-encoded.
		assertTrue(client.shouldOverrideUrlLoading(web, "http://a.port.example/go/{" + URLEncoder.encode(action.substring(1), "UTF-8")));
		assertEquals("欢迎光临", ((TextView) ShadowToast.getLatestToast().getView().findViewById(airport.api.R.id.message)).getText().toString());

		// With a 50 ms timeout the page-start timer fires quickly. When it does, the error text
		// shows and the web view is hidden.
		a.timeoutMillis = 50;
		client.onPageStarted(web, "http://a.port.example/h5/d2.html", null);
		assertTrue(StandInRule.idleUntil(() -> a.findViewById(R.id.detail_error_text).getVisibility() == View.VISIBLE));
		assertEquals(View.GONE, web.getVisibility());
	}

	/** The dish with this id in the stand-in's data. */
	JSONObject dish(int kind, int index) throws Exception {
		// Follows the path dinings[0].kind[kind].dishes[index] in the server's JSON.
		return standIn.server.data.getJSONArray("dinings").getJSONObject(0).getJSONArray("kind").getJSONObject(kind)
				.getJSONArray("dishes").getJSONObject(index);
	}

	@Test
	public void dishesShowATabAKindAndALikeIsCountedOnce() throws Exception {
		Intent intent = new Intent().putExtra("diningID", "d1").putExtra("diningName", "粤香楼");
		ActivityController<DishesRecommendActivity> controller = Robolectric.buildActivity(DishesRecommendActivity.class, intent).setup();
		final DishesRecommendActivity a = controller.get();
		final LinearLayout tabs = (LinearLayout) a.findViewById(R.id.ll_left);
		// The tabs come from the asynchronous load, so the wait is on their count: two kinds here.
		assertTrue(StandInRule.idleUntil(() -> tabs.getChildCount() == 2));
		LinearLayout dishes = (LinearLayout) a.findViewById(R.id.view_dishes_dishes_wrapper);
		// The first tab lists its two dishes directly.
		assertEquals(2, dishes.getChildCount());
		View first = dishes.getChildAt(0);

		tabs.getChildAt(1).performClick();
		// The second kind shows one DishesRecommendLayoutGroup holding two dishes.
		assertEquals(1, dishes.getChildCount());
		DishesRecommendLayoutGroup group = (DishesRecommendLayoutGroup) dishes.getChildAt(0);
		assertEquals(2, ((LinearLayout) group.findViewById(R.id.dining_dishes_group_sub_list)).getChildCount());
		tabs.getChildAt(0).performClick();
		// Going back to the first tab shows the same view instance, so tab contents are kept
		// rather than rebuilt.
		assertSame(first, dishes.getChildAt(0));

		// A like updates the shown count to 13 at once and hides the button, so the same dish
		// cannot be liked again.
		first.findViewById(R.id.dining_dishes_recommend_set_like_btn).performClick();
		assertEquals("13人喜欢", ((TextView) first.findViewById(R.id.dishes_like_number)).getText().toString());
		assertEquals(View.GONE, first.findViewById(R.id.dining_dishes_recommend_set_like_btn).getVisibility());

		controller.pause();
		// The server's count reaches 13 only after the pause, so the like is sent then; dishOrZero
		// keeps the wait going through read errors.
		assertTrue(StandInRule.idleUntil(() -> dishOrZero(0, 0) == 13));
		// A second pause must not send the like again. The sleep gives a repeated send time to
		// land before the count is checked at 13.
		controller.resume().pause();
		Thread.sleep(300);
		assertEquals(13, dish(0, 0).getInt("likeNumber"));
		a.findViewById(R.id.header_bar_RL).performClick();
		assertTrue(a.isFinishing());
	}

	/**
	 * Returns 0 on any failure, so idleUntil keeps polling instead of throwing.
	 */
	int dishOrZero(int kind, int index) {
		try {
			return dish(kind, index).getInt("likeNumber");
		} catch (Exception e) {
			return 0;
		}
	}
}
