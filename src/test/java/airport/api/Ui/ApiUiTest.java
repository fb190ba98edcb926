/*
 * Robolectric tests for the library's UI helpers, all run against one plain Activity that setUp
 * builds and passes to AppContext.init. The action tests hand JSON in the server's msg2 shape to
 * ActionHandler.handleAction, then read the dialogs, toasts and started intents that Robolectric's
 * shadows recorded. The LoadingDialog tests go through its static show and dismiss, and the web
 * view test calls LZWebView's WebViewClient callbacks directly.
 */
package airport.api.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import airport.api.R;
import airport.api.Ui.Load.ErrorView;
import airport.api.Ui.Web.LZWebView;
import airport.api.app.AppContext;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The library's UI jobs: the server's msg2 actions, the toast, the loading dialog, the web view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiUiTest {
	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Each test starts with the library context bound to this activity's application.
		AppContext.init(activity.getApplicationContext());
	}

	/**
	 * Builds a fresh ActionHandler per call; tests assert true for each action they expect
	 * handled.
	 */
	private boolean handle(String action) throws Exception {
		return new ActionHandler(activity).handleAction(new JSONObject(action));
	}

	@Test
	public void alertButtonsRunTheirOwnActions() throws Exception {
		// Three buttons: the first, 取消, is expected in the neutral slot and the third, carrying
		// the back action, in the positive slot; the middle one has no msg2.
		assertTrue(handle("{type:'alert',title:'提示',content:'确定返回？',buttons:["
				+ "{str:'取消',msg2:{type:'cancel'}},{str:'稍后'},{str:'返回',msg2:{type:'back'}}]}"));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定返回？", shadowOf(dialog).getMessage().toString());
		assertEquals("取消", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idles the main looper so work queued by the click runs before the finishing check.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void alertWithoutButtonsShowsToastWithContent() throws Exception {
		// Empty content shows nothing, so the toast count stays 0.
		handle("{type:'alert',content:''}");
		assertEquals(0, ShadowToast.shownToastCount());
		handle("{type:'alert',content:'航班已起飞'}");
		// The toast uses a custom view whose R.id.message text carries the content.
		TextView message = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message);
		assertEquals("航班已起飞", message.getText().toString());
	}

	@Test
	public void pageStartsActivityByClassNameWithParamsAsExtras() throws Exception {
		// method lists the extra keys, comma-separated, and params gives their values in the same
		// order.
		assertTrue(handle("{type:'page',class:'android.app.Activity',method:'flightId,date',params:['CZ3101','2024-05-01']}"));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("android.app.Activity", intent.getComponent().getClassName());
		assertEquals("CZ3101", intent.getStringExtra("flightId"));
		assertEquals("2024-05-01", intent.getStringExtra("date"));
		// Checks the new-task bit alone, whatever other flags are set.
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void groupRunsWebAndPhone() throws Exception {
		// A group runs every action in its array, so both the web and the phone action must start
		// an activity.
		assertTrue(handle("{type:'group',array:[{type:'web',url:'http://127.0.0.1/a.html'},{type:'phone',phone:'0755123'}]}"));
		// The shadow hands the started intents back newest first.
		Intent phone = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, phone.getAction());
		assertEquals("tel:0755123", phone.getDataString());
		Intent web = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://127.0.0.1/a.html", web.getDataString());
	}

	@Test
	public void loadingDialogShowsAndDismisses() {
		LoadingDialog.show(activity);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The dialog's tipTextView shows the loading text.
		assertEquals("加载中…", ((TextView) dialog.findViewById(R.id.tipTextView)).getText().toString());
		LoadingDialog.dismiss();
		assertTrue(!dialog.isShowing());
	}

	@Test
	public void loadingDialogShownTwiceIsGoneAfterOneDismiss() {
		LoadingDialog.show(activity);
		Dialog first = ShadowDialog.getLatestDialog();
		// A second show before any dismiss; the single dismiss must still hide both the first
		// dialog and the latest one.
		LoadingDialog.show(activity);
		LoadingDialog.dismiss();
		assertTrue(!first.isShowing());
		assertTrue(!ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void webViewShowsErrorAndRunsActionLinks() {
		LZWebView web = new LZWebView(activity, null);
		// The error is reported before the page finishes, as a failed load does; the test then
		// expects the error overlay.
		shadowOf(web.webView).getWebViewClient().onReceivedError(web.webView, -2, "", "http://127.0.0.1/");
		shadowOf(web.webView).getWebViewClient().onPageFinished(web.webView, "http://127.0.0.1/");
		// frontView becomes visible with an ErrorView as its first child.
		assertEquals(View.VISIBLE, web.frontView.getVisibility());
		assertTrue(web.frontView.getChildAt(0) instanceof ErrorView);
		// A link whose encoded path holds an action is intercepted, returning true, and running
		// that action finishes the activity.
		assertTrue(shadowOf(web.webView).getWebViewClient().shouldOverrideUrlLoading(web.webView,
				"http://127.0.0.1/%7B%22type%22%3A%22back%22%7D"));
		assertTrue(activity.isFinishing());
	}
}
