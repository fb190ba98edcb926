/*
 * Builds a ShoppingPage inside a bare Activity, loads it, and checks its banners, recommended
 * stores, kind cards, show-all link and pull to refresh. Each click's intent is read back through
 * FoodPageContentTest.started, and the test waits for ll_show_full to turn visible before checking
 * anything else.
 */
package com.zenlano.shenzhen.viewPager.shopping;

import static com.zenlano.shenzhen.viewPager.food.FoodPageContentTest.pull;
import static com.zenlano.shenzhen.viewPager.food.FoodPageContentTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.customWidget.CustomInsideViewPager;
import com.zenlano.shenzhen.viewPager.shopping.detail.ShoppingStoreDetailActivity;
import com.zenlano.shenzhen.viewPager.shopping.detail.ShoppingStoreListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInRule;

/** The shopping tab's page content: banners, recommended stores, kind cards, links, pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingPageContentTest {
	@Rule public StandInRule standIn = new StandInRule();

	@Test
	public void showsTheTeamsStoresAndOpensThem() throws Exception {
		// A plain Activity is enough to host the page. Setting the page's view as content gives
		// its views a window, so clicks and layout work.
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		ShoppingPage page = new ShoppingPage(host, new CustomInsideViewPager(host));
		host.setContentView(page.getView());
		// The page is loaded with 3, the same team number the store list test sends.
		page.loadData(3);
		View root = page.getView();
		// ll_show_full turning visible marks the load as done. The two banner children are checked
		// only after that.
		assertTrue(StandInRule.idleUntil(() -> root.findViewById(R.id.ll_show_full).getVisibility() == View.VISIBLE));
		assertEquals(2, ((ViewGroup) root.findViewById(R.id.customGalleryDirectionLayout)).getChildCount());

		ViewGroup top = (ViewGroup) root.findViewById(R.id.commendLayout);
		assertEquals(2, top.getChildCount());
		top.getChildAt(1).performClick();
		assertEquals("S203", started(host, ShoppingStoreDetailActivity.class).getStringExtra("ID"));

		// Kind card 1: the second cell of its first row opens the store list for kind K2, and the
		// first cell of its second row opens store S202.
		ViewGroup card = (ViewGroup) ((ViewGroup) root.findViewById(R.id.kindLayout)).getChildAt(1);
		((ViewGroup) card.getChildAt(0)).getChildAt(1).performClick();
		Intent kind = started(host, ShoppingStoreListActivity.class);
		assertEquals("K2", kind.getStringExtra("kindId"));
		assertEquals("特产礼品", kind.getStringExtra("title"));
		((ViewGroup) card.getChildAt(1)).getChildAt(0).performClick();
		assertEquals("S202", started(host, ShoppingStoreDetailActivity.class).getStringExtra("ID"));
		root.findViewById(R.id.ll_show_full).performClick();
		assertEquals("全部商家", started(host, ShoppingStoreListActivity.class).getStringExtra("title"));

		// The pull must send exactly one more request, two in total, and page.refreshing must be
		// cleared once it ends.
		pull(root.findViewById(R.id.scrollview));
		assertTrue(StandInRule.idleUntil(() -> standIn.server.requests.size() == 2 && !page.refreshing));
	}
}
