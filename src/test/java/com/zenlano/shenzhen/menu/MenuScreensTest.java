/*
 * Exercises the side menu's screens under Robolectric against the server that StandInRule starts
 * for each test: the system message list with paging and refresh, the feedback form, the quiz
 * reached through a promotion page link, and the one-key Wi-Fi screen. A signed-in user is
 * simulated by writing the user_info preferences, and MyApplication.initialized is cleared before
 * and after every test. Replies arrive on other threads, so results are awaited with
 * StandInRule.idleUntil. What the app sent is then read back from standIn.server, through its
 * recorded requests and its MenuActions area.
 */
package com.zenlano.shenzhen.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.menu.personalCenter.LoginActivity;
import com.zenlano.shenzhen.viewPager.services.html.WebHtmlPagesTest;

import java.net.InetAddress;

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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;

import standin.MenuActions;
import standin.StandInRule;

/** The side menu's screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

	@Rule
	public StandInRule standIn = new StandInRule();

	/**
	 * Runs both before and after every test, so a test that sets initialized to true cannot leave
	 * the next test signed in.
	 */
	@Before
	@After
	public void signedOut() {
		MyApplication.initialized = false;
	}

	/**
	 * Uses commit so the values are stored before the screen under test reads them. It does not
	 * touch MyApplication.initialized, which tests set themselves when they need it.
	 */
	static void signIn(String mobile) {
		RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit()
				.putString("userMobile", mobile).putString("userID", "U1001").commit();
	}

	/**
	 * Headers and messages are told apart by whether the item's JSON has a sortTime key. For
	 * example, page one gives 14 items: 4 with sortTime (day headers) and 10 without (messages).
	 */
	static int rows(MessageListAdapter adapter, boolean headers) {
		int n = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			n += adapter.getItem(i).has("sortTime") == headers ? 1 : 0;
		}
		return n;
	}

	@Test
	public void systemMessagesGroupByDayAndLoadMoreAppendsThePage() throws Exception {
		final MenuMessageListActivity activity = Robolectric.buildActivity(MenuMessageListActivity.class).setup().get();
		assertTrue(StandInRule.idleUntil(() -> activity.adapter.getCount() > 0));
		// Page 1: ten messages over four days.
		assertEquals(10, rows(activity.adapter, false));
		assertEquals(4, rows(activity.adapter, true));
		// Position 0 is read as a header, since the first day's group starts with its header row;
		// it is inflated with a null convertView to read its date and weekday.
		View head = activity.adapter.getView(0, null, activity.listView);
		assertEquals("2026年12月15日", ((TextView) head.findViewById(R.id.tv_date)).getText().toString());
		assertEquals("星期二", ((TextView) head.findViewById(R.id.tv_week)).getText().toString());

		// Page 2 goes on under the last day's header and adds one more day.
		activity.listView.startLoadMore();
		// Twelve messages but only one more header: the first new messages fall on the day already
		// shown last, so they join its group instead of getting a second header.
		assertTrue(StandInRule.idleUntil(() -> rows(activity.adapter, false) == 12));
		assertEquals(5, rows(activity.adapter, true));
		// A second load-more finds no further page, and the footer's hint changes to the
		// end-of-list text at once, with no wait.
		activity.listView.startLoadMore();
		assertEquals("没有更多了", ((TextView) activity.listView.findViewById(R.id.xlistview_footer_hint_textview)).getText().toString());

		// Pull to refresh starts again from page 1.
		activity.listView.startRefresh();
		// Refresh replaces the list instead of adding to it, so the counts fall back to page one's
		// 10 and 4.
		assertTrue(StandInRule.idleUntil(() -> rows(activity.adapter, false) == 10));
		assertEquals(4, rows(activity.adapter, true));
	}

	@Test
	public void feedbackChecksThePhoneAndSendsTheIdea() throws Exception {
		signIn("13800138000");
		MenuFeedbackActivity activity = Robolectric.buildActivity(MenuFeedbackActivity.class).setup().get();
		assertEquals("13800138000", activity.phoneInput.getText().toString());
		CheckBox terms = (CheckBox) activity.findViewById(R.id.cb_ystk);
		// Unchecking the terms box makes the submit button unclickable, and checking it again
		// restores it for the checks below.
		terms.setChecked(false);
		assertFalse(activity.submitButton.isClickable());
		terms.setChecked(true);
		// The checks run in order: a 10-digit phone fails the length check before the empty
		// content is looked at. The content message only shows once the phone has 11 digits.
		activity.phoneInput.setText("1380013800");
		activity.submitButton.performClick();
		assertEquals("手机号应为11位", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		activity.phoneInput.setText("13800138000");
		activity.submitButton.performClick();
		assertEquals("请输入反馈内容", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		activity.contentInput.setText("候机楼指示牌不够清楚");
		activity.submitButton.performClick();
		// A valid submit goes to the server, and the activity finishes once the reply comes. The
		// server then holds exactly the phone and the idea as one JSON object.
		assertTrue(StandInRule.idleUntil(activity::isFinishing));
		assertEquals("{\"phone\":\"13800138000\",\"idea\":\"候机楼指示牌不够清楚\"}",
				standIn.server.area(MenuActions.class).ideas.get(0).toString());
	}

	/** Opens the quiz from the link of the promotion page, as the home screen's banner opens it. */
	static MenuTestFeedbackActivity openQuiz() throws Exception {
		// WebHtmlPagesTest.linked opens the page at this URL and follows the link with this text,
		// so the quiz starts with the same intent the page produces.
		return WebHtmlPagesTest.linked(MenuTestFeedbackActivity.class, "http://a.port.example/web/promo.html?id=1&isLogin=0", "参加公测问卷");
	}

	static void answer(MenuTestFeedbackActivity quiz, boolean right, String idea) {
		// The right flag is compared with whether the correct answer is A. For example,
		// answer_correct "B" with right false gives false == false, which is true, so optionA (the
		// wrong choice) is checked.
		boolean a = quiz.currentQuestion.optString("answer_correct").equals("A") == right;
		(a ? quiz.optionA : quiz.optionB).setChecked(true);
		quiz.contentInput.setText(idea);
		quiz.submitButton.performClick();
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Idling the main looper after the click lets the work the click posts run before the test's
	 * next assertion.
	 */
	static void click(int button) {
		dialog().getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void quizWrongAnswerOffersRetryOrGivingUp() throws Exception {
		MenuTestFeedbackActivity quiz = openQuiz();
		answer(quiz, false, "");
		assertEquals("回答错误", shadowOf(dialog()).getMessage().toString());
		// The negative button keeps the quiz open on the same question; the positive button on the
		// second wrong answer gives up and finishes.
		click(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(quiz.currentQuestion.optString("question"), quiz.questionView.getText().toString());
		assertFalse(quiz.isFinishing());
		answer(quiz, false, "");
		click(DialogInterface.BUTTON_POSITIVE);
		assertTrue(quiz.isFinishing());
	}

	@Test
	public void quizRightAnswerIsSentOnceForASignedInPhone() throws Exception {
		signIn("13800138000");
		// Both the stored phone and initialized are set, as after a login;
		// quizAsksASignedOutUserToLogIn leaves both unset.
		MyApplication.initialized = true;
		MenuTestFeedbackActivity quiz = openQuiz();
		answer(quiz, true, "很好用");
		assertTrue(StandInRule.idleUntil(quiz::isFinishing));
		assertEquals("13800138000", standIn.server.area(MenuActions.class).publicTests.get(0).getString("phone"));

		final MenuTestFeedbackActivity again = openQuiz();
		answer(again, true, "再来一次");
		// The server already holds a public test for this phone, so the reply shows a dialog
		// instead of finishing. It comes after a network round trip, hence the wait.
		assertTrue(StandInRule.idleUntil(() -> dialog() != null && dialog().isShowing()));
		assertEquals("您已参加过公测活动", shadowOf(dialog()).getMessage().toString());
		click(DialogInterface.BUTTON_POSITIVE);
		assertTrue(again.isFinishing());
	}

	@Test
	public void quizAsksASignedOutUserToLogIn() throws Exception {
		final MenuTestFeedbackActivity quiz = openQuiz();
		answer(quiz, true, "很好用");
		assertTrue(StandInRule.idleUntil(() -> dialog() != null && dialog().isShowing()));
		assertEquals("请登录后参加公测活动", shadowOf(dialog()).getMessage().toString());
		// On the login prompt, the negative button starts LoginActivity.
		click(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(LoginActivity.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
	}

	private MenuOnkeyWifiActivity openWifi(String mobile) throws Exception {
		signIn(mobile);
		WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
		wifi.setWifiEnabled(false);
		WifiInfo info = ShadowWifiInfo.newInstance();
		((ShadowWifiInfo) org.robolectric.shadow.api.Shadow.extract(info)).setInetAddress(InetAddress.getByName("192.168.1.23"));
		shadowOf(wifi).setConnectionInfo(info);
		MenuOnkeyWifiActivity activity = Robolectric.buildActivity(MenuOnkeyWifiActivity.class).setup().get();
		assertTrue(wifi.isWifiEnabled());
		return activity;
	}

	@Test
	public void oneKeyWifiSendsTheWifiAddressAndShowsTheOutcome() throws Exception {
		final MenuOnkeyWifiActivity activity = openWifi("13800138000");
		assertTrue(StandInRule.idleUntil(() -> activity.startLayout.getVisibility() == View.VISIBLE));
		// The server's wifiClients list records the address the app sent, in dotted form.
		assertEquals("[192.168.1.23]", standIn.server.area(MenuActions.class).wifiClients.toString());
	}

	@Test
	public void oneKeyWifiFailsForAnUnknownPhoneAndRetries() throws Exception {
		// For a phone the server does not know, the screen ends on the done layout.
		final MenuOnkeyWifiActivity activity = openWifi("13900000000");
		assertTrue(StandInRule.idleUntil(() -> activity.doneLayout.getVisibility() == View.VISIBLE));
		// The retry button shows the connecting layout at once, before any reply.
		activity.findViewById(R.id.btn_connect_post_again).performClick();
		assertEquals(View.VISIBLE, activity.connectingLayout.getVisibility());
		assertTrue(StandInRule.idleUntil(() -> activity.doneLayout.getVisibility() == View.VISIBLE));
		// Requests are counted by head.action; two means the retry sent exactly one more
		// getwifipostString request.
		int wifiRequests = 0;
		for (JSONObject r : standIn.server.requests) {
			wifiRequests += r.getJSONObject("head").getString("action").equals("getwifipostString") ? 1 : 0;
		}
		assertEquals(2, wifiRequests);
	}
}
