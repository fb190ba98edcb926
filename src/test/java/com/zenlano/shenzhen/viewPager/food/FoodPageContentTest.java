/*
 * Drives FoodPage inside a plain host activity. loadData sends the team in the first request, and
 * the page fills its banners, dots and restaurant layouts from the reply. Clicks start
 * FoodStoreDetailActivity or FoodStoreListActivity, whose extras are checked through started. pull
 * sends touch events straight to the view so that a refresh can be triggered without scrolling.
 */
package com.zenlano.shenzhen.viewPager.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.customWidget.CustomInsideViewPager;
import com.zenlano.shenzhen.viewPager.food.detail.FoodStoreDetailActivity;
import com.zenlano.shenzhen.viewPager.food.detail.FoodStoreListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInRule;

/** The food tab's page content: banners with dots, recommended restaurants, kind cards, links, pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class FoodPageContentTest {
	@Rule public StandInRule standIn = new StandInRule();

	/** Drags a view down by 600 px and lets go, as a pull to refresh. */
	public static void pull(View view) {
		long t = SystemClock.uptimeMillis();
		// Events go straight to onTouchEvent, skipping dispatch and interception by the view's
		// parents: a 600 px drag over 100 ms.
		view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 0, 0));
		view.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 600, 0));
		view.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 600, 0));
	}

	public static Intent started(Activity host, Class<?> screen) {
		Intent next = shadowOf(host).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return next;
	}

	@Test
	public void showsTheTeamsRestaurantsAndOpensThem() throws Exception {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		// FoodPage takes a CustomInsideViewPager as its pager and provides the view that becomes
		// the host's content.
		FoodPage page = new FoodPage(host, new CustomInsideViewPager(host));
		host.setContentView(page.getView());
		page.loadData(3);
		View root = page.getView();
		// The more link becomes visible once the data are shown, so the wait ends on it rather
		// than on a flag.
		assertTrue(StandInRule.idleUntil(() -> root.findViewById(R.id.moreLayout).getVisibility() == View.VISIBLE));
		// The team goes out as a string in the request body but comes back as an int extra on the
		// kind list.
		assertEquals("3", standIn.server.requests.get(0).getJSONObject("body").getString("team"));
		// One dot per banner, two here.
		assertEquals(2, ((ViewGroup) root.findViewById(R.id.dotsLayout)).getChildCount());

		ViewGroup top = (ViewGroup) root.findViewById(R.id.topShopLayout);
		assertEquals(2, top.getChildCount());
		top.getChildAt(0).performClick();
		Intent detail = started(host, FoodStoreDetailActivity.class);
		assertEquals("D301", detail.getStringExtra("ID"));
		assertEquals("湘味小馆", detail.getStringExtra("title"));

		// In this card, child 0's second view opens the kind list and child 1's second view opens
		// a restaurant.
		ViewGroup card = (ViewGroup) ((ViewGroup) root.findViewById(R.id.secondShopLayout)).getChildAt(0);
		((ViewGroup) card.getChildAt(0)).getChildAt(1).performClick();
		Intent kind = started(host, FoodStoreListActivity.class);
		assertEquals(3, kind.getIntExtra("team", 0));
		assertEquals("DK1", kind.getStringExtra("kindId"));
		((ViewGroup) card.getChildAt(1)).getChildAt(1).performClick();
		assertEquals("D302", started(host, FoodStoreDetailActivity.class).getStringExtra("ID"));
		root.findViewById(R.id.moreLayout).performClick();
		assertEquals("0", started(host, FoodStoreListActivity.class).getStringExtra("kindId"));

		pull(root.findViewById(R.id.scrollView));
		// The refresh counts as done once a second request has gone out and loading is false
		// again.
		assertTrue(StandInRule.idleUntil(() -> standIn.server.requests.size() == 2 && !page.loading));
	}
}
