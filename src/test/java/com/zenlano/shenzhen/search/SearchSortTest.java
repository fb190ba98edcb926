/*
 * Covers the global keyword search screen, which shows blocks of matches for flights, services,
 * shops and restaurants. Each block has a count and at most three rows, plus a "more" link once it
 * has more than three. search() opens the screen with a keyword and waits for the static
 * firstCategoryItems to be set by the reply. searchAgain() resets that field first so the wait
 * sees the new results. Tests then click rows and links and check each screen they start through
 * started(). The keyboard shadow in the config lets the screen's own search button run a search.
 */
package com.zenlano.shenzhen.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.UserRoleActivity;
import com.zenlano.shenzhen.viewPager.FlightDetailActivity;
import com.zenlano.shenzhen.viewPager.food.detail.FoodStoreDetailActivity;
import com.zenlano.shenzhen.viewPager.services.html.ShowHtmlActivity;
import com.zenlano.shenzhen.viewPager.shopping.detail.ShoppingStoreDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import standin.FlightDetailActions;
import standin.StandInRule;

/** The global keyword search: its four blocks, their rows and "more", searching again, follows. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ActiveKeyboardShadow.class)
public class SearchSortTest {
	@Rule public StandInRule standIn = new StandInRule();

	@Before
	public void clearLastResults() {
		// firstCategoryItems is static and outlives the activity, so a value left by another test
		// would end the wait in search() before any reply arrives.
		SearchSortActivity.firstCategoryItems = null;
		// An empty follow history keeps every flight star unfollowed at the start.
		MyApplication.history.clear();
	}

	private SearchSortActivity search(String key) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchSortActivity.class).putExtra("searchKey", key);
		SearchSortActivity activity = Robolectric.buildActivity(SearchSortActivity.class, intent).setup().get();
		assertTrue(StandInRule.idleUntil(() -> SearchSortActivity.firstCategoryItems != null));
		return activity;
	}

	/** Searches key from the screen's own box, in place of the last results. */
	private static void searchAgain(SearchSortActivity activity, String key) throws Exception {
		((EditText) activity.findViewById(R.id.searchInput)).setText(key);
		SearchSortActivity.firstCategoryItems = null;
		// This click searches only while the input method reports itself active, which is why the
		// class runs with ActiveKeyboardShadow.
		activity.findViewById(R.id.searchBtn).performClick();
		assertTrue(StandInRule.idleUntil(() -> SearchSortActivity.firstCategoryItems != null));
	}

	/** The screen the activity started last, checked to be of the given class. */
	static Intent started(Activity activity, Class<?> screen) {
		// Each call consumes one started intent, so every click checked here is followed by
		// exactly one read.
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return next;
	}

	static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void showsEachBlockWithItsFirstRowsAndOpensThem() throws Exception {
		SearchSortActivity activity = search("深圳");
		assertEquals("深圳", text(activity, R.id.keyword));
		// The flight block counts 4 matches but lists only 3 rows; the fourth is reached through
		// "more".
		assertEquals("4", text(activity, R.id.firstCategoryCountView));
		ListView flights = (ListView) activity.findViewById(R.id.flightResultList);
		assertEquals(3, flights.getAdapter().getCount());
		shadowOf(flights).populateItems();
		assertTrue(shadowOf(flights).performItemClick(0));
		assertEquals("F1001", started(activity, FlightDetailActivity.class).getStringExtra("flightId"));
		activity.findViewById(R.id.ll_show_full_flight).performClick();
		// "More" opens the flight results as a flight-number search of the keyword, and that
		// screen loads all four flights.
		Intent more = started(activity, SearchResultListForFlightActivity.class);
		assertEquals("3", more.getStringExtra("searchType"));
		assertEquals("深圳", more.getStringExtra("searchStr"));
		assertEquals(4, FlightResultsTest.open(more).flightItems.size());

		ViewGroup services = (ViewGroup) activity.findViewById(R.id.secondCategoryContainer);
		assertEquals(1, services.getChildCount());
		assertEquals("深圳通充值服务", text(services.getChildAt(0), R.id.tv_serviceName));
		services.getChildAt(0).performClick();
		assertEquals("http://a.port.example/web/card.html", started(activity, ShowHtmlActivity.class).getStringExtra("html_url"));

		// With a single service, the service "more" link stays hidden.
		assertEquals(View.GONE, activity.findViewById(R.id.ll_show_full_service).getVisibility());
		ViewGroup shops = (ViewGroup) activity.findViewById(R.id.thirdCategoryContainer);
		assertEquals("深圳特产", text(shops.getChildAt(0), R.id.shopName));
		shops.getChildAt(0).performClick();
		assertEquals("S202", started(activity, ShoppingStoreDetailActivity.class).getStringExtra("ID"));

		ViewGroup food = (ViewGroup) activity.findViewById(R.id.fourthCategoryContainer);
		assertEquals("深圳茶餐厅", text(food.getChildAt(0), R.id.shopName));
		food.getChildAt(0).performClick();
		assertEquals("D302", started(activity, FoodStoreDetailActivity.class).getStringExtra("ID"));
	}

	@Test
	public void showsMoreOnlyPastThreeRows() throws Exception {
		SearchSortActivity activity = search("服务");
		// Five services give a count of 5 but only three rows, and the "more" link now shows;
		// blocks with no match are hidden.
		assertEquals("5", text(activity, R.id.secondCategoryCountView));
		assertEquals(3, ((ViewGroup) activity.findViewById(R.id.secondCategoryContainer)).getChildCount());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_show_full_service).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.firstCategoryContainer).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.fifthContainer).getVisibility());
		activity.findViewById(R.id.ll_show_full_service).performClick();
		assertEquals("服务", started(activity, SearchResultListForServiceActivity.class).getStringExtra("searchKey"));
	}

	@Test
	public void aKeywordWithNoMatchShowsTheNoticeUntilASearchFindsSome() throws Exception {
		SearchSortActivity activity = search("没有这个");
		// With no match in any block, the results area is hidden and the page title is shown in
		// its place.
		assertEquals(View.GONE, activity.findViewById(R.id.extraLayout).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.pageTitleView).getVisibility());

		searchAgain(activity, "机场");
		assertEquals(View.VISIBLE, activity.findViewById(R.id.extraLayout).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.pageTitleView).getVisibility());
	}

	@Test
	public void searchesAgainFromItsOwnBoxInPlaceOfTheLastResults() throws Exception {
		SearchSortActivity activity = search("深圳");
		searchAgain(activity, "服务");
		assertEquals("服务", text(activity, R.id.keyword));
		// The flight block of the earlier 深圳 search is emptied, not kept, because 服务 matches no
		// flight.
		assertEquals(0, ((ListView) activity.findViewById(R.id.flightResultList)).getAdapter().getCount());
		assertEquals(3, ((ViewGroup) activity.findViewById(R.id.secondCategoryContainer)).getChildCount());

		// The voice button hands over to the voice screen and closes this one.
		activity.findViewById(R.id.activities_regional_search_voice_image).performClick();
		started(activity, SearchSoundActivity.class);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void followsAndUnfollowsAFlightFromItsStar() throws Exception {
		SearchSortActivity activity = search("ZH9101");
		ListView flights = (ListView) activity.findViewById(R.id.flightResultList);
		shadowOf(flights).populateItems();
		// The first star click asks for a role before following, so the looper is run until the
		// role picker has been started.
		flights.getChildAt(0).findViewById(R.id.attent_Icon).performClick();
		ShadowLooper.idleMainLooper();
		ShadowActivity.IntentForResult role = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(UserRoleActivity.class.getName(), role.intent.getComponent().getClassName());
		// The role reply is built by hand here, with role "1", instead of running the picker.
		shadowOf(activity).receiveResult(role.intent, Activity.RESULT_OK, new Intent().putExtra("userRole", "1"));
		assertTrue(StandInRule.idleUntil(() -> MyApplication.history.contains("F1001")));
		// The follow is read from the first device entry in the server's follow map.
		assertTrue(standIn.server.area(FlightDetailActions.class).follows.values().iterator().next().contains("F1001"));

		// Rows are laid out again so the star reflects the follow; the second click unfollows
		// without the role step.
		shadowOf(flights).populateItems();
		flights.getChildAt(0).findViewById(R.id.attent_Icon).performClick();
		assertTrue(StandInRule.idleUntil(() -> !MyApplication.history.contains("F1001")));
		assertFalse(standIn.server.area(FlightDetailActions.class).follows.values().iterator().next().contains("F1001"));
	}
}
