/*
 * Drives the reservation screen through Robolectric and checks its form against the requests and
 * orders recorded by the server that StandInRule holds. Every test opens the screen with the same
 * extras. Small helpers fill text fields, read the latest toast, compute the clock time two hours
 * ahead and capture the message of the alert a click shows, and the tests chain them. Replies from
 * the server are awaited with StandInRule.idleUntil, polling for a toast text rather than reading
 * it at once. The @After hook resets MyApplication.initialized, which the signed-in test sets, so
 * the next test starts signed out.
 */
package com.zenlano.shenzhen.viewPager.food.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.FoodDetailActions;
import standin.StandInRule;

/** The table reservation, opened as the restaurant detail opens it, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FoodReservationTest {
	/**
	 * Gives each test the server whose checkCodes, requests and per-area order lists the
	 * assertions read.
	 */
	@Rule
	public StandInRule standIn = new StandInRule();

	@After
	public void signOut() {
		// The flag is static, so without this reset the signed-in state would carry over into
		// whichever test runs next.
		MyApplication.initialized = false;
	}

	static OnlineReservationActivity open() {
		// setup() takes the activity through create, start and resume, so its views are laid out
		// and clickable when returned.
		Intent intent = new Intent().putExtra("diningID", "d1").putExtra("isDishesExist", true).putExtra("securityArea", 1);
		return Robolectric.buildActivity(OnlineReservationActivity.class, intent).setup().get();
	}

	static void type(OnlineReservationActivity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static String toast() {
		// Gives an empty string while no toast exists, so the idleUntil conditions can poll before
		// the reply arrives instead of failing on null.
		return ShadowToast.getLatestToast() == null ? ""
				: ((TextView) ShadowToast.getLatestToast().getView().findViewById(airport.api.R.id.message)).getText().toString();
	}

	/**
	 * Calendar.add rolls over the day: for example, 22:30 plus two hours formats as 00:30.
	 */
	static String inTwoHours() {
		Calendar later = Calendar.getInstance();
		later.add(Calendar.HOUR_OF_DAY, 2);
		return new SimpleDateFormat("HH:mm").format(later.getTime());
	}

	/** The message of the dialog a click shows. */
	static String dialogAfter(View button) {
		// Clearing the recorded alerts first makes sure the latest alert is the one this click
		// showed, not one left by an earlier click.
		ShadowAlertDialog.reset();
		button.performClick();
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void reservationGetsACodeRefusesAWrongOneAndStoresTheOrder() throws Exception {
		// The expected time is taken both before and after opening, so a minute boundary crossed
		// while the activity starts still matches one of the two.
		String before = inTwoHours();
		OnlineReservationActivity a = open();
		assertEquals("餐厅在安检区内", FoodDetailTest.text(a, R.id.view_reservation_lable_security));
		String shown = FoodDetailTest.text(a, R.id.view_reservation_time);
		assertTrue(shown.equals(before) || shown.equals(inTwoHours()));

		// One click on the plus button; the stored order later has number 6, so the count starts
		// at 5.
		a.findViewById(R.id.view_reservation_add_one_btn).performClick();
		a.findViewById(R.id.view_reservation_radiobutton_male).performClick();
		type(a, R.id.view_reservation_contactperson, "张");
		type(a, R.id.view_reservation_contactphonenumber, "13800138000");
		a.findViewById(R.id.view_reservation_date_layout).performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// updateDate takes a zero-based month, so 0 is January and the order's repastDate reads
		// 2030-01-02.
		date.updateDate(2030, 0, 2);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		a.findViewById(R.id.view_reservation_time_layout).performClick();
		AlertDialog time = ShadowAlertDialog.getLatestAlertDialog();
		TimePicker picker = (TimePicker) shadowOf(time).getView();
		picker.setHour(9);
		picker.setMinute(5);
		time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Draining the main looper lets the time chosen in the dialog reach the label before it is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("09:05", FoodDetailTest.text(a, R.id.view_reservation_time));

		a.findViewById(R.id.view_reservation_get_messagecode_btn).performClick();
		assertTrue(StandInRule.idleUntil(() -> toast().equals("验证码已发送")));
		String code = standIn.server.checkCodes.get("13800138000");

		final FoodDetailActions orders = standIn.server.area(FoodDetailActions.class);
		// Types 222222 when the generated code happens to be 111111, and 111111 otherwise, so this
		// first submission always carries a wrong code.
		type(a, R.id.view_reservation_edittext_messagecode, code.equals("111111") ? "222222" : "111111");
		View submit = a.findViewById(R.id.view_reservation_submit_btn);
		submit.performClick();
		assertTrue(StandInRule.idleUntil(() -> toast().equals("验证码错误")));
		// A wrong code stores no order and leaves submit enabled, so the user can correct the code
		// and send again.
		assertTrue(orders.orders.isEmpty());
		assertTrue(submit.isEnabled());

		type(a, R.id.view_reservation_edittext_messagecode, code);
		submit.performClick();
		assertTrue(StandInRule.idleUntil(() -> toast().equals("预订成功")));
		JSONObject order = orders.orders.get(0);
		// The stored name is the contact name followed by the title for the male radio button.
		assertEquals("张先生", order.getString("name"));
		assertEquals(6, order.getInt("number"));
		assertEquals("2030-01-02 09:05", order.getString("repastDate"));
		// The order id in the stored order is also what the restaurant detail screen holds in its
		// static currentDiningId.
		assertEquals(order.getString("diningOrderID"), FoodStoreDetailActivity.currentDiningId);

		a.findViewById(R.id.view_reservation_title_layout).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void aSignedInUsersPhoneIsFilledInAndLockedAndNeedsNoCode() throws Exception {
		// Signs in by setting the flag and writing userID and userMobile to the user_info
		// preferences; commit() writes them before the screen opens and reads them.
		MyApplication.initialized = true;
		RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit()
				.putString("userID", "u1").putString("userMobile", "13900139000").commit();
		OnlineReservationActivity a = open();
		EditText phone = (EditText) a.findViewById(R.id.view_reservation_contactphonenumber);
		assertEquals("13900139000", phone.getText().toString());
		assertFalse(phone.isEnabled());
		// With the code row hidden, the submit below succeeds with no contact name, phone entry or
		// code typed.
		assertEquals(View.GONE, a.findViewById(R.id.view_reservation_layout_messagecode).getVisibility());

		a.findViewById(R.id.view_reservation_submit_btn).performClick();
		assertTrue(StandInRule.idleUntil(() -> toast().equals("预订成功")));
		JSONObject order = standIn.server.area(FoodDetailActions.class).orders.get(0);
		assertEquals("u1", order.getString("userID"));
		// No gender button was clicked here, so the name is the female title alone.
		assertEquals("女士", order.getString("name"));
	}

	@Test
	public void partySizeStaysWithin5And99AndThePhoneIsChecked() {
		OnlineReservationActivity a = open();
		// Subtracting from the starting 5 leaves 5. The 100 additions would reach 105 but stop at
		// 99.
		a.findViewById(R.id.view_reservation_subtract_one_btn).performClick();
		assertEquals("5", FoodDetailTest.text(a, R.id.view_reservation_edittext_personnumber));
		for (int i = 0; i < 100; i++) {
			a.findViewById(R.id.view_reservation_add_one_btn).performClick();
		}
		assertEquals("99", FoodDetailTest.text(a, R.id.view_reservation_edittext_personnumber));

		View getCode = a.findViewById(R.id.view_reservation_get_messagecode_btn);
		// The phone checks run as empty, then length, then number pattern. Each input passes the
		// earlier checks and fails the next: ten digits fail the length check, and eleven digits
		// starting 12 fail the pattern.
		assertEquals("请输入手机号", dialogAfter(getCode));
		type(a, R.id.view_reservation_contactphonenumber, "1380013800");
		assertEquals("手机号应为11位", dialogAfter(getCode));
		type(a, R.id.view_reservation_contactphonenumber, "12800138000");
		assertEquals("手机号不正确", dialogAfter(getCode));
		type(a, R.id.view_reservation_contactphonenumber, "13800138000");
		// A valid phone with no code is refused at submit, and none of these refusals sends a
		// request.
		assertEquals("请输入验证码", dialogAfter(a.findViewById(R.id.view_reservation_submit_btn)));
		assertTrue(standIn.server.requests.isEmpty());
	}
}
