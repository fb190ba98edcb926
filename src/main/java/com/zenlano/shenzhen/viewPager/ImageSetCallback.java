/*
 * Puts a loaded bitmap into the activity's airline logo view. A null bitmap leaves the current
 * image in place.
 */
package com.zenlano.shenzhen.viewPager;

import android.graphics.Bitmap;

import com.zenlano.shenzhen.util.BitmapCallback;

final class ImageSetCallback implements BitmapCallback
{
	final FlightDetailActivity activity;

	ImageSetCallback(FlightDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onBitmapLoaded(Bitmap bmp)
	{
		if (bmp != null)
			try
			{
				// Exceptions while setting the bitmap are swallowed, leaving the logo unchanged.
				activity.airlineLogo.setImageBitmap(bmp);
			} catch (Exception ex)
			{
			}
	}
}
