/*
 * Opens the store list for team 3 and kind "0", then reads each adapter item as JSON. Area header
 * rows carry customPlace and store rows carry name, so a single optString with a fallback gives
 * the order in which they are shown. Clicking row 4, the only store under the second area, must
 * open the detail for S203.
 */
package com.zenlano.shenzhen.viewPager.shopping.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.zenlano.shenzhen.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInRule;

/** The store list of the shopping page: every store of the team grouped by area. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingStoreListTest {
	@Rule public StandInRule standIn = new StandInRule();

	@Test
	public void listsTheTeamsStoresByAreaAndOpensOne() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShoppingStoreListActivity.class)
				.putExtra("team", 3).putExtra("kindId", "0").putExtra("title", "全部商家");
		ShoppingStoreListActivity list = Robolectric.buildActivity(ShoppingStoreListActivity.class, intent).setup().get();
		ListView rows = (ListView) list.findViewById(R.id.more_listview);
		// The adapter stays empty until the load answers.
		assertTrue(StandInRule.idleUntil(() -> rows.getAdapter().getCount() > 0));
		String[] shown = new String[rows.getAdapter().getCount()];
		for (int i = 0; i < shown.length; i++) {
			JSONObject item = (JSONObject) rows.getAdapter().getItem(i);
			// optString falls back to name only when customPlace is absent, so store rows give
			// their name.
			shown[i] = item.optString("customPlace", item.optString("name"));
		}
		assertEquals("安检内 机场书店 深圳特产 安检外 数码生活", String.join(" ", shown));

		// populateItems lays out the rows first, since performItemClick needs the row views.
		shadowOf(rows).populateItems();
		assertTrue(shadowOf(rows).performItemClick(4));
		Intent detail = shadowOf(list).getNextStartedActivity();
		assertEquals(ShoppingStoreDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("S203", detail.getStringExtra("ID"));
	}
}
