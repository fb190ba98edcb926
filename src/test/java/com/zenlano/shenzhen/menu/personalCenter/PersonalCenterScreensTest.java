package com.zenlano.shenzhen.menu.personalCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenlano.shenzhen.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInRule;

/** The personal center's screens against the stand-in, with its seeded user 13800138000. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterScreensTest {

	@Rule
	public StandInRule standIn = new StandInRule();

	static void signIn() {
		RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit()
				.putString("userMobile", "13800138000").putString("userID", "U1001").commit();
	}

	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	JSONObject user() throws Exception {
		return standIn.server.data.getJSONArray("users").getJSONObject(0);
	}

	/** The text of the stand-in's alert (a toast), once one shows after ShadowToast.reset(). */
	static String alert() throws Exception {
		assertTrue(StandInRule.idleUntil(() -> ShadowToast.shownToastCount() > 0));
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(airport.api.R.id.message)).getText().toString();
	}

	int sent(String action) throws Exception {
		int n = 0;
		for (JSONObject r : standIn.server.requests) {
			n += r.getJSONObject("head").getString("action").equals(action) ? 1 : 0;
		}
		return n;
	}

	@Test
	public void personalInfoIsAddedThenEditedWithTheCheckCode() throws Exception {
		signIn();
		final PersonalInfoActivity add = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
		assertTrue(StandInRule.idleUntil(() -> add.submitButton != null));
		assertEquals(View.GONE, add.findViewById(R.id.rl_checkCode).getVisibility());
		type(add, R.id.et_name, "张三");
		type(add, R.id.et_identityCode, "440301199001011234");
		add.submitButton.performClick();
		assertTrue(StandInRule.idleUntil(add::isFinishing));
		assertEquals("张三", user().getString("realName"));

		final PersonalInfoActivity edit = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
		assertTrue(StandInRule.idleUntil(() -> edit.submitButton != null));
		assertEquals(View.VISIBLE, edit.findViewById(R.id.rl_checkCode).getVisibility());
		assertEquals("440301199001011234", edit.userCodeEdit.getText().toString());
		edit.findViewById(R.id.tv_checkCode).performClick();
		assertTrue(StandInRule.idleUntil(() -> standIn.server.checkCodes.containsKey("13800138000")));
		type(edit, R.id.et_name, "李四");
		type(edit, R.id.et_checkCode, "000000");
		ShadowToast.reset();
		edit.submitButton.performClick();
		assertEquals("验证码错误", alert());
		assertFalse(edit.isFinishing());
		type(edit, R.id.et_checkCode, standIn.server.checkCode("13800138000"));
		edit.submitButton.performClick();
		assertTrue(StandInRule.idleUntil(edit::isFinishing));
		assertEquals("李四", user().getString("realName"));
	}

	@Test
	public void passwordIsChangedAfterTheChecks() throws Exception {
		signIn();
		RevisePasswordActivity activity = Robolectric.buildActivity(RevisePasswordActivity.class).setup().get();
		type(activity, R.id.old_password_edit, "abc123");
		type(activity, R.id.new_password_edit, "xyz789");
		type(activity, R.id.confirm_password_edit, "xyz780");
		activity.findViewById(R.id.submit_button).performClick();
		assertEquals(0, sent("editPassword"));

		// A wrong old password is refused and the screen stays.
		type(activity, R.id.old_password_edit, "abc999");
		type(activity, R.id.confirm_password_edit, "xyz789");
		ShadowToast.reset();
		activity.findViewById(R.id.submit_button).performClick();
		assertEquals("原密码错误", alert());
		assertFalse(activity.isFinishing());

		type(activity, R.id.old_password_edit, "abc123");
		activity.findViewById(R.id.submit_button).performClick();
		assertTrue(StandInRule.idleUntil(activity::isFinishing));
		assertEquals("xyz789", user().getString("password"));
	}

	@Test
	public void passwordWarnsAtTwentyCharacters() {
		RevisePasswordActivity activity = Robolectric.buildActivity(RevisePasswordActivity.class).setup().get();
		type(activity, R.id.new_password_edit, "abcdefghij0123456789");
		assertEquals("密码最多20位", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void privateMessagesOfThePhoneAreListedByDay() throws Exception {
		signIn();
		final PrivateMessageListActivity activity = Robolectric.buildActivity(PrivateMessageListActivity.class).setup().get();
		assertTrue(StandInRule.idleUntil(() -> activity.adapter.getCount() == 5));
		assertEquals("2026-12-15", activity.adapter.getItem(0).getString("sortTime"));
		// The one page fills less than the screen, so the list asks for more and finds the end.
		assertEquals("已全部加载", ((TextView) activity.listView.findViewById(R.id.xlistview_footer_hint_textview)).getText().toString());
	}
}
