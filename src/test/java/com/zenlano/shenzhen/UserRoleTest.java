/*
 * Checks UserRoleActivity's two exits. Choosing the first role option finishes with RESULT_OK and
 * the option's index, as a string, under userRole. The back control finishes with RESULT_CANCELED
 * and sets no result intent.
 */
package com.zenlano.shenzhen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The role picker that following a flight opens for a result. */
@RunWith(RobolectricTestRunner.class)
public class UserRoleTest {

	@Test
	public void aRoleIsReturnedAndBackReturnsNothing() {
		UserRoleActivity picked = Robolectric.buildActivity(UserRoleActivity.class).setup().get();
		// Option 0 returns "0", so the extra carries the option's position and not a label.
		picked.findViewById(R.id.role_option_0).performClick();
		assertTrue(picked.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(picked).getResultCode());
		assertEquals("0", shadowOf(picked).getResultIntent().getStringExtra("userRole"));

		// A fresh activity is built for the back path, since the first one is already finishing
		// with its result set.
		UserRoleActivity back = Robolectric.buildActivity(UserRoleActivity.class).setup().get();
		back.findViewById(R.id.back).performClick();
		assertTrue(back.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());
		assertNull(shadowOf(back).getResultIntent());
	}
}
