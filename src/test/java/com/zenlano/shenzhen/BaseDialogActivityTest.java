/*
 * Opens DialogActivity with a bare intent through Robolectric's create, start and resume setup. It
 * then checks the static fields BaseActivity keeps about the current screen. It also checks that
 * the dialog button's click finishes the activity and that an explicit pause flips the shared
 * paused flag.
 */
package com.zenlano.shenzhen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The pushed-message screen, opened as the notification opens it: no extras. */
@RunWith(RobolectricTestRunner.class)
public class BaseDialogActivityTest {

	@Test
	public void showsTheMessageScreenAndItsButtonClosesIt() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DialogActivity.class);
		// Because setup() runs the full create, start and resume sequence, the resume hooks have
		// already set currentActivity and paused before the assertions read them.
		ActivityController<DialogActivity> controller = Robolectric.buildActivity(DialogActivity.class, intent).setup();
		DialogActivity activity = controller.get();
		// The push service reads these to choose between a dialog and a notification.
		assertSame(activity, BaseActivity.currentActivity);
		assertFalse(BaseActivity.paused);

		TextView button = (TextView) activity.findViewById(R.id.dialog_button);
		assertEquals("关闭", button.getText().toString());
		// Clicking only marks the activity as finishing; Robolectric does not move the lifecycle
		// on by itself, which is why the pause below is driven explicitly.
		button.performClick();
		assertTrue(activity.isFinishing());

		// Pausing through the controller is what lets the test see the static flag flip from false
		// to true.
		controller.pause();
		assertTrue(BaseActivity.paused);
	}
}
