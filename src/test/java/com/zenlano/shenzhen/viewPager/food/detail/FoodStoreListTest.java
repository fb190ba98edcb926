/*
 * Opens the restaurant list activity with the intent extras for its two sources and checks its
 * rows through the adapter. row() reads each adapter item as a JSONObject and prefers its
 * customPlace field over name, so one call reads both area headers and restaurant rows. In the
 * first test the rows come from a request to the StandInRule server. In the second they come from
 * the static SearchSortActivity.fourthCategoryItems, and no request is made.
 */
package com.zenlano.shenzhen.viewPager.food.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.search.SearchSortActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import standin.StandInRule;

/** The restaurant list: one kind of the food page grouped by area, or the global search's rows. */
@RunWith(RobolectricTestRunner.class)
public class FoodStoreListTest {
	@Rule public StandInRule standIn = new StandInRule();

	private static FoodStoreListActivity open(Intent extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FoodStoreListActivity.class).putExtras(extras);
		return Robolectric.buildActivity(FoodStoreListActivity.class, intent).setup().get();
	}

	private static String row(ListView list, int position) {
		JSONObject item = (JSONObject) list.getAdapter().getItem(position);
		return item.optString("customPlace", item.optString("name"));
	}

	@Test
	public void listsAKindByAreaAndOpensARestaurant() throws Exception {
		FoodStoreListActivity list = open(new Intent().putExtra("team", 3).putExtra("kindId", "DK2").putExtra("title", "咖啡甜点"));
		assertEquals("咖啡甜点", ((TextView) list.findViewById(R.id.header_cate_tv_title)).getText().toString());
		ListView rows = (ListView) list.findViewById(R.id.view_restaurant_listview);
		// The rows arrive after the server's reply, so the test waits for a non-empty adapter
		// before counting.
		assertTrue(StandInRule.idleUntil(() -> rows.getAdapter().getCount() > 0));
		assertEquals(3, rows.getAdapter().getCount());
		// Row 0 carries a customPlace area name, and row 1 is a restaurant under it.
		assertEquals("安检外", row(rows, 0));
		assertEquals("咖啡时光", row(rows, 1));
		// The team extra is sent in the request body as the string 3.
		assertEquals("3", standIn.server.requests.get(0).getJSONObject("body").getString("team"));

		// populateItems creates the row views so performItemClick can reach them. Clicking the
		// area row at 0 starts nothing.
		shadowOf(rows).populateItems();
		assertTrue(shadowOf(rows).performItemClick(0));
		assertEquals(null, shadowOf(list).getNextStartedActivity());
		assertTrue(shadowOf(rows).performItemClick(2));
		Intent detail = shadowOf(list).getNextStartedActivity();
		assertEquals(FoodStoreDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("D304", detail.getStringExtra("ID"));
	}

	@Test
	public void listsTheGlobalSearchRowsWithoutAskingTheServer() throws Exception {
		// The static list must be filled before the activity opens. It holds one restaurant, yet
		// the adapter shows two rows with the restaurant at position 1.
		SearchSortActivity.fourthCategoryItems = new ArrayList<JSONObject>();
		SearchSortActivity.fourthCategoryItems.add(new JSONObject().put("diningID", "D301").put("name", "湘味小馆").put("area", "安检内"));
		FoodStoreListActivity list = open(new Intent().putExtra("from", 0).putExtra("type", 4).putExtra("title", "湘"));
		ListView rows = (ListView) list.findViewById(R.id.view_restaurant_listview);
		assertEquals(2, rows.getAdapter().getCount());
		assertEquals("湘味小馆", row(rows, 1));
		assertTrue(standIn.server.requests.isEmpty());
	}
}
