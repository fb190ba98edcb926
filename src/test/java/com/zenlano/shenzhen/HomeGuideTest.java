/*
 * Drives GuideActivity through its three pages and checks how the title, the dots and the stored
 * guide flag respond. Paging is done with setCurrentItem, whose page-selected callback updates
 * currentIndex. On the last page that callback hides the dots and shows the title. Clicking the
 * title then stores the flag, starts HomeActivity and finishes the guide.
 */
package com.zenlano.shenzhen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.zenlano.shenzhen.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The guide: three pages with dots; the last page's title goes home and is not shown again. */
@RunWith(RobolectricTestRunner.class)
public class HomeGuideTest {

	@Test
	public void theLastPagesTitleGoesHomeAndClearsTheGuideFlag() {
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		ViewPager pages = (ViewPager) guide.findViewById(R.id.guide_viewpager);
		LinearLayout dots = (LinearLayout) guide.findViewById(R.id.guide_dots_layout);
		View title = guide.findViewById(R.id.guide_title);
		assertEquals(3, pages.getAdapter().getCount());
		assertEquals(3, dots.getChildCount());
		assertEquals(View.GONE, title.getVisibility());

		// ViewPager dispatches page selection inside setCurrentItem, so currentIndex can be
		// checked straight after the call.
		pages.setCurrentItem(1);
		assertEquals(1, guide.currentIndex);
		// Index 2 is the last of the three pages, the only one where the dots give way to the
		// title.
		pages.setCurrentItem(2);
		assertEquals(View.GONE, dots.getVisibility());
		assertEquals(View.VISIBLE, title.getVisibility());

		title.performClick();
		// getBoolean defaults to true, so this assertion passes only if the click actually stored
		// false under isShowGuide in user_info.
		assertFalse(guide.getSharedPreferences("user_info", 0).getBoolean("isShowGuide", true));
		// getNextStartedActivity reads the intent the title's click started, which names
		// HomeActivity.
		assertEquals(HomeActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
		assertTrue(guide.isFinishing());
	}
}
