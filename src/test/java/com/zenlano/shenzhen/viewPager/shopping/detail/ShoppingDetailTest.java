package com.zenlano.shenzhen.viewPager.shopping.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.android.widget.ViewFlow;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ShoppingActions;
import standin.StandInRule;

@RunWith(RobolectricTestRunner.class)
public class ShoppingDetailTest {
	@Rule
	public StandInRule standIn = new StandInRule();

	/**
	 * setup() runs create, start and resume with the given intent, which may be one captured from
	 * another activity, as the goods info test does.
	 */
	static <T extends Activity> T start(Class<T> c, Intent intent) {
		return Robolectric.buildActivity(c, intent).setup().get();
	}

	/** Lets the app's threads, the main looper and the view frames run until done holds. */
	static void until(BooleanSupplier done) throws InterruptedException {
		// Each poll moves the main looper's clock forward 50 ms before checking, so delayed posts
		// such as the web timeout get to run. The outer result is asserted, so a condition that
		// never holds fails the test.
		assertTrue(StandInRule.idleUntil(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			return done.getAsBoolean();
		}));
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/**
	 * Callers wait for a toast first, because with no toast the lookup would throw on null.
	 */
	static String toast() {
		return text(ShadowToast.getLatestToast().getView(), R.id.message);
	}

	static String dialog() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/**
	 * A linear scan of the server's goods array by goodsID, returning null when no entry matches.
	 */
	JSONObject goods(String id) {
		for (int i = 0; i < standIn.server.data.optJSONArray("goods").length(); i++) {
			JSONObject g = standIn.server.data.optJSONArray("goods").optJSONObject(i);
			if (g.optString("goodsID").equals(id)) {
				return g;
			}
		}
		return null;
	}

	@Test
	public void storeDetailShowsTheStoreAndOpensGoodsSelection() throws Exception {
		ShoppingStoreDetailActivity a = start(ShoppingStoreDetailActivity.class, new Intent().putExtra("ID", "S201"));
		until(() -> text(a, R.id.tv_category).length() > 0);
		assertEquals("机场书店", text(a, R.id.top_title));
		assertEquals("图书", text(a, R.id.tv_category));
		assertEquals("07:00-22:00", text(a, R.id.tv_shopHours));
		assertEquals("人民币可用", text(a, R.id.tv_moneyType));
		assertEquals("T3 出发层 B12 登机口旁", text(a, R.id.tv_place));
		assertEquals("畅销书与旅行读物", text(a, R.id.tv_info));
		// S201 has two card images and three goods cells. The second cell is the one tapped below.
		assertEquals(2, ((ViewGroup) a.findViewById(R.id.cardImageLayout)).getChildCount());
		ViewGroup strip = (ViewGroup) a.findViewById(R.id.shoppingScrollLayout);
		assertEquals(3, strip.getChildCount());
		assertEquals("城市地图", text(strip.getChildAt(1), R.id.shopping_name_view));

		// Both the goods cell and the reservation entry open goods selection with storeID S201.
		// The payment area closes the activity instead.
		strip.getChildAt(1).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(OnlineReservationGoodsSelectActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("S201", next.getStringExtra("storeID"));
		a.findViewById(R.id.ll_child_online_reservation).performClick();
		assertEquals("S201", shadowOf(a).getNextStartedActivity().getStringExtra("storeID"));
		a.findViewById(R.id.payment_online_reservation_area_layout).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void storeWithoutCardsOrInfoShowsTheNoCardText() throws Exception {
		// S202 has no cards and no info, so it shows the no-card text and hides the info layout.
		ShoppingStoreDetailActivity a = start(ShoppingStoreDetailActivity.class, new Intent().putExtra("ID", "S202"));
		until(() -> text(a, R.id.tv_category).length() > 0);
		assertEquals(View.VISIBLE, a.findViewById(R.id.tv_cardType).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.li_layout_info).getVisibility());
	}

	@Test
	public void storeWithH5urlShowsTheWebPartAndItsReloadViewOnTimeout() throws Exception {
		ShoppingStoreDetailActivity a = start(ShoppingStoreDetailActivity.class, new Intent().putExtra("ID", "S203"));
		// S203 has an H5 address, and its webView exists only after the detail has loaded.
		until(() -> a.webView != null);
		assertEquals(View.VISIBLE, a.findViewById(R.id.webview_container).getVisibility());
		assertEquals("http://a.port.example/h5/store/S203.html", shadowOf(a.webView).getLastLoadedUrl());
		// The host starts the page, which never finishes loading here.
		a.timeoutMillis = 100;
		shadowOf(a.webView).getWebViewClient().onPageStarted(a.webView, shadowOf(a.webView).getLastLoadedUrl(), null);
		until(() -> a.findViewById(R.id.store_detail_reload_view).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, a.webView.getVisibility());
	}

	@Test
	public void unknownStoreShowsTheServerAlert() throws Exception {
		// For an unknown ID, the server's message comes back as a toast.
		start(ShoppingStoreDetailActivity.class, new Intent().putExtra("ID", "S999"));
		until(() -> ShadowToast.getLatestToast() != null);
		assertEquals("没有这家商店", toast());
	}

	@Test
	public void goodsSelectionKeepsToStockAndCapThenSubmits() throws Exception {
		OnlineReservationGoodsSelectActivity a = start(OnlineReservationGoodsSelectActivity.class,
				new Intent().putExtra("storeID", "S201"));
		ListView list = (ListView) a.findViewById(R.id.more_listview);
		// The three rows are guide, map and card, in adapter order.
		until(() -> list.getChildCount() == 3);
		View guide = list.getChildAt(0), map = list.getChildAt(1), card = list.getChildAt(2);
		assertEquals("深圳旅行指南", text(guide, R.id.store_list_item_name));
		// Out of stock: no reserve button.
		assertEquals(View.GONE, card.findViewById(R.id.btn_1).getVisibility());
		assertEquals(View.VISIBLE, card.findViewById(R.id.btn_2).getVisibility());
		View submit = a.findViewById(R.id.more_charge_button);
		assertFalse(submit.isEnabled());

		// btn_1 reserves one, text_3 adds one, text_1 removes one and text_2 shows the count.
		// Traced: guide goes 0→1→2, map goes 0→1, and the total becomes 3.
		guide.findViewById(R.id.btn_1).performClick();
		guide.findViewById(R.id.text_3).performClick();
		map.findViewById(R.id.btn_1).performClick();
		assertEquals("3", text(a, R.id.modify_reservation_goods_total_price));
		// The cap of 3: one more shows the store's prompt and changes nothing.
		map.findViewById(R.id.text_3).performClick();
		assertEquals("每单最多预订3件", dialog());
		assertEquals("1", text(map, R.id.text_2));
		assertEquals("3", text(a, R.id.modify_reservation_goods_total_price));
		map.findViewById(R.id.text_1).performClick();
		assertEquals(View.VISIBLE, map.findViewById(R.id.btn_1).getVisibility());
		assertEquals("2", text(a, R.id.modify_reservation_goods_total_price));

		// Only goods with a nonzero count are sent, so the arrays hold G2011 alone with a count of
		// 2.
		submit.performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(OnlineReservationActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("[\"G2011\"]", next.getStringExtra("goodsIDJsonArray"));
		assertEquals("[2]", next.getStringExtra("numberJsonArray"));
		assertEquals("S201", next.getStringExtra("storeID"));
		assertEquals(1, next.getIntExtra("securityArea", -1));
	}

	@Test
	public void submitIsDisabledAgainAtZero() throws Exception {
		OnlineReservationGoodsSelectActivity a = start(OnlineReservationGoodsSelectActivity.class,
				new Intent().putExtra("storeID", "S201"));
		ListView list = (ListView) a.findViewById(R.id.more_listview);
		until(() -> list.getChildCount() == 3);
		// map goes to 1, which enables submit, and then back to 0, which must disable it.
		list.getChildAt(1).findViewById(R.id.btn_1).performClick();
		assertTrue(a.findViewById(R.id.more_charge_button).isEnabled());
		list.getChildAt(1).findViewById(R.id.text_1).performClick();
		assertEquals("0", text(a, R.id.modify_reservation_goods_total_price));
		assertFalse(a.findViewById(R.id.more_charge_button).isEnabled());
	}

	@Test
	public void goodsRowOpensGoodsInfo() throws Exception {
		OnlineReservationGoodsSelectActivity a = start(OnlineReservationGoodsSelectActivity.class,
				new Intent().putExtra("storeID", "S201"));
		ListView list = (ListView) a.findViewById(R.id.more_listview);
		until(() -> list.getChildCount() == 3);
		// The row's click starts the goods info activity. The test builds it from the captured
		// intent, since Robolectric does not start it by itself.
		list.getChildAt(0).findViewById(R.id.linearlayout).performClick();
		OnlineReservationGoodsOk info = start(OnlineReservationGoodsOk.class, shadowOf(a).getNextStartedActivity());
		assertEquals("深圳旅行指南", text(info, R.id.payment_goods_ok_name));
		assertEquals("￥48", text(info, R.id.payment_goods_ok_price));
		assertEquals("会员九折", text(info, R.id.payment_goods_ok_discount));
		GridView grid = (GridView) info.findViewById(R.id.payment_goods_ok_gridview);
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals("出版社:", text(grid.getAdapter().getView(0, null, grid), R.id.itemNumberNameView));
		ViewFlow flow = (ViewFlow) info.findViewById(R.id.payment_goods_ok_viewflow);
		assertEquals(2, flow.getAdapter().getCount());
		// The selected ViewFlow view is tagged with its image address, here the first of the two
		// images.
		assertEquals("http://a.port.example/img/g2011a.png", flow.getSelectedView().getTag());
	}

	/**
	 * The same extras the goods selection test checks it sends, so the reservation tests can skip
	 * selection.
	 */
	Intent reservation() {
		return new Intent().putExtra("goodsIDJsonArray", "[\"G2011\"]").putExtra("numberJsonArray", "[2]")
				.putExtra("storeID", "S201").putExtra("securityArea", 1);
	}

	@Test
	public void reservationGetsACodeAndOrdersTheGoods() throws Exception {
		OnlineReservationActivity a = start(OnlineReservationActivity.class, reservation());
		assertEquals("商店在安检区内", text(a, R.id.payment_online_reservation_area_text_1));
		((EditText) a.findViewById(R.id.payment_online_reservation_name_edit_text)).setText("张三");
		((EditText) a.findViewById(R.id.payment_online_reservation_mobile_edit_text)).setText("13800138000");
		// The view with id payment_online_reservation_date_label asks the server for a check code
		// for the entered phone. The server stores that code in checkCodes, where the next step
		// reads it.
		a.findViewById(R.id.payment_online_reservation_date_label).performClick();
		until(() -> ShadowToast.getLatestToast() != null);
		assertEquals("验证码已发送", toast());
		((EditText) a.findViewById(R.id.payment_online_reservation_id_edit_text))
				.setText(standIn.server.checkCodes.get("13800138000"));
		// The order's name ends with a suffix after the entered name, and it comes with this radio
		// choice.
		a.findViewById(R.id.payment_online_reservation_channels_radio_2).performClick();
		a.findViewById(R.id.payment_online_reservation_date).performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// The month is zero-based: (2030, 0, 5) is January 5, which is shown as 2030年01月05日.
		// Together with the 09:05 picked below it gives the pickupDate 2030-01-05 09:05.
		date.updateDate(2030, 0, 5);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("2030年01月05日", text(a, R.id.time_picker_data));
		a.findViewById(R.id.payment_online_reservation_time).performClick();
		AlertDialog time = ShadowAlertDialog.getLatestAlertDialog();
		TimePicker picker = (TimePicker) shadowOf(time).getView();
		picker.setHour(9);
		picker.setMinute(5);
		time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		a.findViewById(R.id.more_charge_button).performClick();

		ShoppingActions shop = standIn.server.area(ShoppingActions.class);
		until(() -> shop.orders.size() == 1);
		JSONObject order = shop.orders.get(0);
		assertEquals("S201", order.getString("storeID"));
		assertEquals("[\"G2011\"]", order.getJSONArray("goodsID").toString());
		assertEquals("[2]", order.getJSONArray("number").toString());
		assertEquals("张三先生", order.getString("name"));
		assertEquals("2030-01-05 09:05", order.getString("pickupDate"));
		// G2011 starts with a stock of 2, as the last test shows, so ordering 2 leaves 0.
		assertEquals(0, goods("G2011").getInt("stock"));
		until(() -> toast().startsWith("预订成功"));
	}

	@Test
	public void lateInTheEveningTheDefaultPickupIsTomorrow() throws Exception {
		TimeZone zone = TimeZone.getDefault();
		// Picks an offset that puts local time at 23 o'clock. With a UTC hour of 10 the offset is
		// 13. With a UTC hour of 5 it is 18, which is moved to -6, still 23 o'clock but on the day
		// before. Offsets stay within -9 to 14.
		int offset = 23 - ZonedDateTime.now(ZoneOffset.UTC).getHour();
		TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(offset > 14 ? offset - 24 : offset)));
		try {
			OnlineReservationActivity a = start(OnlineReservationActivity.class, reservation());
			assertEquals(LocalDate.now().plusDays(1).toString(), a.date);
		} finally {
			// Restoring the default zone keeps the shifted clock from leaking into other tests.
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void reservationChecksThePhoneAndTheCode() throws Exception {
		OnlineReservationActivity a = start(OnlineReservationActivity.class, reservation());
		EditText phone = (EditText) a.findViewById(R.id.payment_online_reservation_mobile_edit_text);
		View submit = a.findViewById(R.id.more_charge_button);
		// Each case pairs a phone entry with the alert that submit must show: empty, 10 digits,
		// not starting with 1, and a valid phone with no code.
		String[][] cases = { { "", "请输入手机号" }, { "1380013800", "手机号应为11位" }, { "23800138000", "手机号不正确" },
				{ "13800138000", "请输入验证码" } };
		for (String[] c : cases) {
			phone.setText(c[0]);
			submit.performClick();
			assertEquals(c[1], dialog());
		}
		((EditText) a.findViewById(R.id.payment_online_reservation_id_edit_text)).setText("000000");
		submit.performClick();
		until(() -> ShadowToast.getLatestToast() != null);
		assertEquals("验证码错误", toast());
		assertTrue(submit.isEnabled());
		assertEquals(0, standIn.server.area(ShoppingActions.class).orders.size());
		assertEquals(2, goods("G2011").getInt("stock"));
	}
}
