/*
 * Builds a text message describing the shown flight and opens a messaging app with it prefilled.
 * The text joins, in order, the planned start time, the share phrase with the departure airport,
 * the connector with the arrival airport and its suffix, the flight number and a comma, the
 * planned arrival phrase and time, and a closing phrase.
 */
package com.zenlano.shenzhen.viewPager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenlano.shenzhen.R;

final class SmsShareClickListener implements View.OnClickListener
{
	final FlightDetailActivity activity;

	SmsShareClickListener(FlightDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		// Pieces are joined with no separators other than the comma after the flight number.
		// Missing fields become empty strings, so only their text pieces remain. flightInfo itself
		// must be set, or this throws.
		String smsMessage = "";
		smsMessage = new StringBuilder(String.valueOf(smsMessage)).append(activity.flightInfo.optString("planStartTime", "")).toString();
		smsMessage = new StringBuilder(String.valueOf(smsMessage)).append(activity.getString(R.string.share_sms_text)).append(activity.flightInfo.optString("startDrome", "")).toString();
		smsMessage = new StringBuilder(String.valueOf(smsMessage)).append(activity.getString(R.string.sms_to)).append(activity.flightInfo.optString("arriveDrome", "")).append(activity.getString(R.string.drome)).toString();
		smsMessage = new StringBuilder(String.valueOf(smsMessage)).append(activity.flightInfo.optString("flightNumber", "")).append(",").toString();
		smsMessage = new StringBuilder(String.valueOf(smsMessage)).append(activity.getString(R.string.plan_to_arrive)).append(activity.flightInfo.optString("planArriveTime", "")).toString();
		smsMessage = new StringBuilder(String.valueOf(smsMessage)).append(activity.getString(R.string.back_in_time_please)).toString();

		// open the SMS app with the message prefilled and no recipient
		Context context = activity.context;
		// The smsto URI with nothing after the colon makes SENDTO target messaging apps. The
		// sms_body extra is the key those apps read for the prefilled text.
		Uri uri = Uri.parse(new StringBuilder("smsto:").append("").toString());
		Intent intent = new Intent("android.intent.action.SENDTO", uri);
		intent.putExtra("sms_body", smsMessage);
		context.startActivity(intent);
	}
}
