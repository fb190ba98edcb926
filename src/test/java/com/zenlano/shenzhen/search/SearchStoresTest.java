/*
 * Tests the search forms for shops, restaurants, services and traffic, and the result screens they
 * start. Each form is checked to start nothing when the box is empty. submit() then types a
 * keyword, checks that the intent carries it, builds the results screen and waits until loaded()
 * sees rows or a hidden list. click() lays out a result list, clicks a row and returns the intent
 * of the screen it opened. The shop and restaurant forms are one activity, told apart by the
 * "type" extra.
 */
package com.zenlano.shenzhen.search;

import static com.zenlano.shenzhen.search.SearchSortTest.started;
import static com.zenlano.shenzhen.search.SearchSortTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.viewPager.food.detail.FoodStoreDetailActivity;
import com.zenlano.shenzhen.viewPager.services.html.ShowHtmlActivity;
import com.zenlano.shenzhen.viewPager.services.lost.LostShowActivity;
import com.zenlano.shenzhen.viewPager.shopping.detail.ShoppingStoreDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInRule;

/** The shopping, food, service and traffic search forms and their result lists. */
@RunWith(RobolectricTestRunner.class)
public class SearchStoresTest {
	@Rule public StandInRule standIn = new StandInRule();

	/** Types the keyword into a form, submits it and opens the results screen it starts. */
	private <T extends Activity> T submit(Activity form, String keyword, Class<T> results) throws Exception {
		((EditText) form.findViewById(R.id.searchInput)).setText(keyword);
		form.findViewById(R.id.searchBtn).performClick();
		Intent intent = started(form, results);
		assertEquals(keyword, intent.getStringExtra("searchKey"));
		// The results screen is built from the very intent the form started, so it sees the same
		// extras.
		T screen = Robolectric.buildActivity(results, intent).setup().get();
		assertTrue(StandInRule.idleUntil(() -> loaded(screen)));
		return screen;
	}

	/** True once the results are listed or the list is hidden for none. */
	private static boolean loaded(Activity screen) {
		// Result screens use one of two list ids; the first one present decides, and a screen with
		// neither is never counted as loaded.
		for (int id : new int[] { R.id.resultList, R.id.flightListView }) {
			View list = screen.findViewById(id);
			if (list != null) {
				// Either condition ends the wait: rows in the adapter, or the list hidden because
				// nothing matched.
				return ((ListView) list).getAdapter().getCount() > 0 || list.getVisibility() == View.GONE;
			}
		}
		return false;
	}

	private static Activity form(Class<? extends Activity> screen, int type) {
		// Type 0 gives the shopping form and type 1 the food form, as the page titles checked
		// below show.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("type", type);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Clicks the list row at position and returns the screen it starts. */
	private static Intent click(Activity screen, int list, int position, Class<?> opened) {
		ListView rows = (ListView) screen.findViewById(list);
		shadowOf(rows).populateItems();
		assertTrue(shadowOf(rows).performItemClick(position));
		return started(screen, opened);
	}

	@Test
	public void shoppingSearchListsStoresByAreaAndOpensOne() throws Exception {
		Activity form = form(SearchShoppingAndFoodActivity.class, 0);
		assertEquals("购物搜索", text(form, R.id.pageTitleView));
		// With the box left empty, the button starts no search.
		form.findViewById(R.id.searchBtn).performClick();
		assertNull(shadowOf(form).getNextStartedActivity());

		Activity results = submit(form, "深", SearchResultListForShoppingActivity.class);
		ListView list = (ListView) results.findViewById(R.id.resultList);
		assertEquals(2, list.getAdapter().getCount());
		// Row 0 is a plain text heading for the store's area, so the first store is at position 1.
		assertEquals("安检内", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
		assertEquals("S202", click(results, R.id.resultList, 1, ShoppingStoreDetailActivity.class).getStringExtra("ID"));
	}

	@Test
	public void foodSearchListsRestaurantsByAreaOrSaysNoneFound() throws Exception {
		Activity form = form(SearchShoppingAndFoodActivity.class, 1);
		assertEquals("美食搜索", text(form, R.id.pageTitleView));
		Activity results = submit(form, "面包", SearchResultListForFoodActivity.class);
		// The food results reuse the flightListView id for their list.
		assertEquals("D304", click(results, R.id.flightListView, 1, FoodStoreDetailActivity.class).getStringExtra("ID"));

		// A fresh food form is used for the search that matches nothing.
		Activity none = submit(form(SearchShoppingAndFoodActivity.class, 1), "没有这家", SearchResultListForFoodActivity.class);
		// No match hides the list and shows the notice text instead.
		assertEquals(View.GONE, none.findViewById(R.id.flightListView).getVisibility());
		assertEquals(View.VISIBLE, none.findViewById(R.id.timeText).getVisibility());
	}

	@Test
	public void serviceSearchOpensWebPagesAndLostAndFound() throws Exception {
		Activity form = Robolectric.buildActivity(SearchServiceActivity.class).setup().get();
		form.findViewById(R.id.searchBtn).performClick();
		assertNull(shadowOf(form).getNextStartedActivity());
		Activity results = submit(form, "失物", SearchResultListForServiceActivity.class);
		// A lost-and-found row opens its own screen rather than a web page.
		click(results, R.id.flightListView, 0, LostShowActivity.class);

		// The same form is submitted a second time, which starts a new results screen.
		results = submit(form, "问询", SearchResultListForServiceActivity.class);
		Intent page = click(results, R.id.flightListView, 0, ShowHtmlActivity.class);
		assertEquals("问询服务", page.getStringExtra("html_name"));
		// Other service rows open a web page with the service's name and its address.
		assertEquals("http://a.port.example/web/ask.html", page.getStringExtra("html_url"));
	}

	@Test
	public void trafficSearchOpensTheWebPageOfARow() throws Exception {
		Activity form = Robolectric.buildActivity(SearchTrafficActivity.class).setup().get();
		form.findViewById(R.id.searchBtn).performClick();
		assertNull(shadowOf(form).getNextStartedActivity());
		Activity results = submit(form, "地铁", SearchResultListForTrafficActivity.class);
		// The traffic results show the keyword in their header.
		assertEquals("地铁", text(results, R.id.keyword));
		assertEquals("http://a.port.example/web/metro.html",
				click(results, R.id.resultList, 0, ShowHtmlActivity.class).getStringExtra("html_url"));
	}
}
