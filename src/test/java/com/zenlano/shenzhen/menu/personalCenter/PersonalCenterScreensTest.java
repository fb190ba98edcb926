/*
 * Tests the personal center's screens against the StandInRule server, whose data starts with one
 * user: login, forgotten password, registration, the account page, orders, personal info, password
 * change and private messages. Being signed in is simulated through the user_info preferences and
 * MyApplication.initialized, which is reset around every test. Server-side effects are checked
 * through standIn.server: its recorded requests counted by head action, its users data, and the
 * check codes it issued per phone. Checks the screens make on their own show as an AlertDialog.
 * Server replies show as a toast, so tests call ShadowToast.reset() before the action and then
 * wait in alert().
 */
package com.zenlano.shenzhen.menu.personalCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.c.task.AddDiningOrderTask;
import com.zenlano.shenzhen.c.task.AddGoodsOrderTask;
import com.zenlano.shenzhen.menu.MenuOnkeyWifiActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInRule;

/** The personal center's screens against the stand-in, with its seeded user 13800138000. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterScreensTest {

	@Rule
	public StandInRule standIn = new StandInRule();

	/**
	 * Runs before and after every test, so a test that signs in cannot leave the next one signed
	 * in.
	 */
	@Before
	@After
	public void signedOut() {
		MyApplication.initialized = false;
	}

	/**
	 * Stores the seeded user's phone and U1001 with commit. Setting initialized is left to each
	 * test.
	 */
	static void signIn() {
		RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit()
				.putString("userMobile", "13800138000").putString("userID", "U1001").commit();
	}

	/**
	 * Setting the text runs the field's text watchers, which is how the 20-character password
	 * dialog appears without any click.
	 */
	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/**
	 * The first user in the server's data is the seeded one; tests read its realName and password
	 * after a screen changes them.
	 */
	JSONObject user() throws Exception {
		return standIn.server.data.getJSONArray("users").getJSONObject(0);
	}

	/** The text of the stand-in's alert (a toast), once one shows after ShadowToast.reset(). */
	static String alert() throws Exception {
		assertTrue(StandInRule.idleUntil(() -> ShadowToast.shownToastCount() > 0));
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(airport.api.R.id.message)).getText().toString();
	}

	/**
	 * Counts recorded requests whose head.action equals action, so a test can show that a check
	 * stopped a request from being sent.
	 */
	int sent(String action) {
		int n = 0;
		for (JSONObject r : standIn.server.requests) {
			n += r.optJSONObject("head").optString("action").equals(action) ? 1 : 0;
		}
		return n;
	}

	/**
	 * Gives the message of the latest AlertDialog, which is where the screens' own input checks
	 * report.
	 */
	static String dialog() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void loginStoresTheUserAndGoesOnWhereItWasAskedFrom() throws Exception {
		// The isFrom value decides where a successful login goes next; "wifi" leads to the one-key
		// Wi-Fi screen.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("isFrom", "wifi");
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		type(activity, R.id.et_mobile, "13800138000");
		type(activity, R.id.et_password, "abc123");
		activity.findViewById(R.id.btn_login).performClick();
		assertTrue(StandInRule.idleUntil(activity::isFinishing));
		assertTrue(MyApplication.initialized);
		SharedPreferences prefs = activity.getSharedPreferences("user_info", Context.MODE_PRIVATE);
		assertEquals("U1001", prefs.getString("userID", ""));
		assertEquals("13800138000", prefs.getString("userMobile", ""));
		// The auto-login flag is kept, but the password is not stored in the preferences.
		assertTrue(prefs.getBoolean("userIsAutoLogin", false));
		assertFalse(prefs.contains("userPassword"));
		assertEquals(MenuOnkeyWifiActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void loginChecksThePhoneAndPasswordAndRefusesAWrongPassword() throws Exception {
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// Each row is phone, password and the expected message. The dialog is read right after
		// each click, so each row must fail exactly one check. For example, the 10-digit phone
		// fails the length check before the prefix check that the third row tests.
		String[][] cases = { { "", "abc123", "请输入手机号" }, { "1380013800", "abc123", "手机号应为11位" },
				{ "12800138000", "abc123", "手机号不正确" }, { "13800138000", "", "请输入密码" },
				{ "13800138000", "abc12", "密码至少6位" }, { "13800138000", "abc_123", "密码只能是字母或数字" } };
		for (String[] c : cases) {
			type(activity, R.id.et_mobile, c[0]);
			type(activity, R.id.et_password, c[1]);
			activity.findViewById(R.id.btn_login).performClick();
			assertEquals(c[2], dialog());
		}
		// The length dialog appears while typing, with no click.
		type(activity, R.id.et_password, "abcdefghij0123456789");
		assertEquals("密码最多20位", dialog());
		// None of the rejected inputs reached the server.
		assertEquals(0, sent("login"));

		type(activity, R.id.et_password, "abc999");
		ShadowToast.reset();
		// A well-formed but wrong password is sent and refused by the server. The refusal arrives
		// as a toast, and the user stays signed out with the screen open.
		activity.findViewById(R.id.btn_login).performClick();
		assertEquals("手机号或密码错误", alert());
		assertFalse(MyApplication.initialized);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void forgotPasswordSendsThePhone() throws Exception {
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(activity, R.id.et_mobile, "13800138000");
		// The forgotten-password request takes the phone from the mobile field.
		activity.findViewById(R.id.tv_forgetPassword).performClick();
		assertEquals("密码已发送到您的手机", alert());
	}

	@Test
	public void registerWithTheCheckCodeSignsInAndTheUserCanLogIn() throws Exception {
		RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		CheckBox agree = (CheckBox) activity.findViewById(R.id.check_box);
		// The agreement box decides whether the register button is clickable.
		agree.setChecked(false);
		assertFalse(activity.registerButton.isClickable());
		agree.setChecked(true);
		type(activity, R.id.register_phone_edit, "13912345678");
		// Asks the server for a check code for the typed phone. The test waits until the server
		// has issued it, then types it back via checkCode.
		activity.findViewById(R.id.bottom_link).performClick();
		assertTrue(StandInRule.idleUntil(() -> standIn.server.checkCodes.containsKey("13912345678")));
		type(activity, R.id.register_code_edit, standIn.server.checkCode("13912345678"));
		type(activity, R.id.register_password_edit, "pass88");
		activity.registerButton.performClick();
		assertTrue(StandInRule.idleUntil(activity::isFinishing));
		assertTrue(MyApplication.initialized);
		// The new account gets the next user ID after the seeded U1001.
		assertEquals("U1002", activity.getSharedPreferences("user_info", Context.MODE_PRIVATE).getString("userID", ""));
		assertFalse(activity.getSharedPreferences("user_info", Context.MODE_PRIVATE).contains("userPassword"));

		// With initialized cleared, a new login screen shows the registered phone already filled
		// in. The new password then logs in, showing the account was stored on the server.
		MyApplication.initialized = false;
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals("13912345678", ((EditText) login.findViewById(R.id.et_mobile)).getText().toString());
		type(login, R.id.et_password, "pass88");
		login.findViewById(R.id.btn_login).performClick();
		assertTrue(StandInRule.idleUntil(login::isFinishing));
		assertTrue(MyApplication.initialized);
	}

	/**
	 * Clicks a row and describes the started activity as its short class name, userID extra and
	 * isFrom extra. Missing extras print as "null", for example
	 * ".menu.personalCenter.LoginActivity null order".
	 */
	String next(Activity activity, int row) {
		activity.findViewById(row).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent.getComponent().getShortClassName() + " " + intent.getStringExtra("userID") + " " + intent.getStringExtra("isFrom");
	}

	@Test
	public void personalCenterShowsTheAccountOpensItsRowsAndLogsOut() throws Exception {
		signIn();
		MyApplication.initialized = true;
		final PersonalCenterActivity activity = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
		// The phone is shown with its middle four digits masked.
		assertEquals("138****8000", ((TextView) activity.findViewById(R.id.tv_mobile)).getText().toString());
		// Waits until userSign has been sent once and the progress dialog has closed before
		// reading the count badge. The badge stays GONE here; in the orders test it shows "2" once
		// two orders exist.
		assertTrue(StandInRule.idleUntil(() -> sent("userSign") == 1 && !ShadowDialog.getLatestDialog().isShowing()));
		assertEquals(View.GONE, activity.logoutText.getVisibility());
		assertEquals(".menu.personalCenter.PersonalInfoActivity null null", next(activity, R.id.ll_PersonalInformation));
		assertEquals(".menu.personalCenter.RevisePasswordActivity null null", next(activity, R.id.ll_changePassword));
		assertEquals(".menu.personalCenter.PrivateMessageListActivity null null", next(activity, R.id.ll_notice));
		// Only the orders row passes the userID extra.
		assertEquals(".menu.personalCenter.PrivateOrderListActivity U1001 null", next(activity, R.id.rl_personalOrder));

		// While signed in, loginPromptText works as logout, and the dialog's positive button
		// confirms it.
		activity.loginPromptText.performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(MyApplication.initialized);
		assertEquals(View.GONE, activity.loggedInLayout.getVisibility());
		assertEquals("登录", activity.loginPromptText.getText().toString());
		// After logout, rows that need an account open LoginActivity with isFrom naming the row,
		// so login can go on to it.
		assertEquals(".menu.personalCenter.LoginActivity null privateMessage", next(activity, R.id.ll_notice));
		assertEquals(".menu.personalCenter.LoginActivity null order", next(activity, R.id.rl_personalOrder));
	}

	@Test
	public void myOrdersShowTheTableAndGoodsOrdersTheUserMade() throws Exception {
		signIn();
		MyApplication.initialized = true;
		final int[] done = { 0 };
		// Sums each message's what into done[0]; each task posting 100 takes the sum to 100 and
		// then 200. The second task only starts after the first is counted, so the two orders are
		// made one after the other.
		Handler handler = new Handler(Looper.getMainLooper(), msg -> (done[0] += msg.what) > 0);
		new Thread(new AddDiningOrderTask(handler, RuntimeEnvironment.getApplication(), "D301", "张三", "U1001",
				"13800138000", "", 2, "2026-12-20 12:00")).start();
		assertTrue(StandInRule.idleUntil(() -> done[0] == 100));
		new Thread(new AddGoodsOrderTask(handler, RuntimeEnvironment.getApplication(), "S201", new JSONArray("[\"G2011\"]"),
				new JSONArray("[1]"), "张三", "U1001", "13800138000", "", "2026-12-20 15:00")).start();
		assertTrue(StandInRule.idleUntil(() -> done[0] == 200));

		final PersonalCenterActivity center = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
		assertTrue(StandInRule.idleUntil(() -> center.logoutText.getVisibility() == View.VISIBLE));
		// The badge shows the number of the user's orders.
		assertEquals("2", center.logoutText.getText().toString());
		center.findViewById(R.id.rl_personalOrder).performClick();
		Intent intent = shadowOf(center).getNextStartedActivity();
		final PrivateOrderListActivity orders = Robolectric.buildActivity(PrivateOrderListActivity.class, intent).setup().get();
		// The two orders give three list items. The goods order is read at position 1 and the
		// table order at position 2.
		assertTrue(StandInRule.idleUntil(() -> orders.adapter.getCount() == 3));
		View goods = orders.adapter.getView(1, null, orders.listView);
		assertEquals("机场书店", ((TextView) goods.findViewById(R.id.private_order_store_name)).getText().toString());
		assertEquals("1件", ((TextView) goods.findViewById(R.id.private_order_number)).getText().toString());
		View table = orders.adapter.getView(2, null, orders.listView);
		assertEquals("湘味小馆", ((TextView) table.findViewById(R.id.private_order_name)).getText().toString());
		// The table order's row hides the store layout that goods rows use.
		assertEquals(View.GONE, table.findViewById(R.id.private_order_store_layout).getVisibility());
		assertEquals("未处理", ((TextView) table.findViewById(R.id.private_order_take_text)).getText().toString());
	}

	@Test
	public void personalInfoIsAddedThenEditedWithTheCheckCode() throws Exception {
		signIn();
		final PersonalInfoActivity add = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
		// submitButton is only set once the info request has replied, so the test waits for it.
		// With no info saved yet, the check-code row stays hidden.
		assertTrue(StandInRule.idleUntil(() -> add.submitButton != null));
		assertEquals(View.GONE, add.findViewById(R.id.rl_checkCode).getVisibility());
		type(add, R.id.et_name, "张三");
		type(add, R.id.et_identityCode, "440301199001011234");
		add.submitButton.performClick();
		assertTrue(StandInRule.idleUntil(add::isFinishing));
		assertEquals("张三", user().getString("realName"));

		// Once info exists, editing needs a check code: the row shows and the ID number is filled
		// in from the server.
		final PersonalInfoActivity edit = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
		assertTrue(StandInRule.idleUntil(() -> edit.submitButton != null));
		assertEquals(View.VISIBLE, edit.findViewById(R.id.rl_checkCode).getVisibility());
		assertEquals("440301199001011234", edit.userCodeEdit.getText().toString());
		edit.findViewById(R.id.tv_checkCode).performClick();
		assertTrue(StandInRule.idleUntil(() -> standIn.server.checkCodes.containsKey("13800138000")));
		type(edit, R.id.et_name, "李四");
		// A wrong code is refused by the server as a toast, and the screen stays open.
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
		// The new password and its confirmation differ, so the screen stops before any
		// editPassword request.
		activity.findViewById(R.id.submit_button).performClick();
		assertEquals(0, sent("editPassword"));

		// A wrong old password is refused and the screen stays.
		type(activity, R.id.old_password_edit, "abc999");
		// The confirmation now matches, so only the old password is wrong.
		type(activity, R.id.confirm_password_edit, "xyz789");
		ShadowToast.reset();
		activity.findViewById(R.id.submit_button).performClick();
		assertEquals("原密码错误", alert());
		assertFalse(activity.isFinishing());

		// With the right old password, the server's stored password becomes the new one.
		type(activity, R.id.old_password_edit, "abc123");
		activity.findViewById(R.id.submit_button).performClick();
		assertTrue(StandInRule.idleUntil(activity::isFinishing));
		assertEquals("xyz789", user().getString("password"));
	}

	@Test
	public void passwordWarnsAtTwentyCharacters() {
		// No sign-in is needed, since the length check runs while typing.
		RevisePasswordActivity activity = Robolectric.buildActivity(RevisePasswordActivity.class).setup().get();
		type(activity, R.id.new_password_edit, "abcdefghij0123456789");
		assertEquals("密码最多20位", dialog());
	}

	@Test
	public void privateMessagesOfThePhoneAreListedByDay() throws Exception {
		signIn();
		final PrivateMessageListActivity activity = Robolectric.buildActivity(PrivateMessageListActivity.class).setup().get();
		// Five items are the messages of the one page plus their day headers, with a header at
		// position 0 carrying sortTime.
		assertTrue(StandInRule.idleUntil(() -> activity.adapter.getCount() == 5));
		assertEquals("2026-12-15", activity.adapter.getItem(0).getString("sortTime"));
		// The one page fills less than the screen, so the list asks for more and finds the end.
		assertEquals("已全部加载", ((TextView) activity.listView.findViewById(R.id.xlistview_footer_hint_textview)).getText().toString());
	}
}
