/*
 * An on/off switch drawn from three bitmaps: an "on" background, an "off" background and a thumb.
 * onTouch keeps the finger's x in currentX while pressed. On release or cancel it sets checked
 * from which half of the background the touch ended in. onDraw then picks a background by currentX
 * and places the thumb under the finger while pressed, or at the left or right end otherwise. The
 * view registers itself as its own touch listener during bitmap setup.
 */
package com.zenlano.shenzhen.customWidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.zenlano.shenzhen.R;

public class SlipButton extends View implements View.OnTouchListener {
	/**
	 * Thumb positions at the left (off) and right (on) ends; only their left edges are used for
	 * placement.
	 */
	private Rect thumbLeftRect;
	private Rect thumbRightRect;
	private Bitmap bgOnBitmap;
	private Bitmap bgOffBitmap;
	private Bitmap thumbBitmap;
	private float currentX;
	private float downX;
	/**
	 * When set, a single onDraw call draws the on state and then clears the flag.
	 */
	private boolean toggling;
	private boolean notifyEnabled;
	private boolean checked;
	private boolean pressed;
	private OnToggleListener toggleListener;

	public SlipButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		checked = false;
		pressed = false;
		notifyEnabled = false;
		initBitmaps();
	}

	public SlipButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		checked = false;
		pressed = false;
		notifyEnabled = false;
		initBitmaps();
	}

	// 初始化数据
	private void initBitmaps() {
		bgOnBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.split_left_1);
		bgOffBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.split_right_1);
		thumbBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.split_1);
		thumbLeftRect = new Rect(0, 0, thumbBitmap.getWidth(),
				thumbBitmap.getHeight());
		// The right thumb starts at the background width minus the thumb width, e.g. 100 − 40 =
		// 60.
		thumbRightRect = new Rect(bgOffBitmap.getWidth()
				- thumbBitmap.getWidth(), 0, bgOffBitmap.getWidth(),
				thumbBitmap.getHeight());
		setOnTouchListener(this);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Matrix matrix = new Matrix();
		Paint paint = new Paint();
		float left;

		// The background is picked by which half currentX is in, using integer halving. For
		// example, with a width of 100, 49 gives off and 50 gives on.
		if (currentX < bgOnBitmap.getWidth() / 2) {
			canvas.drawBitmap(bgOffBitmap, matrix, paint);
		} else {
			canvas.drawBitmap(bgOnBitmap, matrix, paint);
		}

		if (pressed) {
			// The thumb is centred on the finger. For example, with a 40 px thumb, currentX 70
			// gives 50; past the right edge it gives 100 − 20 = 80, which the clamp below lowers
			// to 60.
			if (currentX >= bgOnBitmap.getWidth()) {
				left = bgOnBitmap.getWidth() - thumbBitmap.getWidth() / 2;
			} else if (currentX < 0) {
				left = 0;
			} else {
				left = currentX - thumbBitmap.getWidth() / 2;
			}
		} else {
			// When not pressed, checked draws the on background over the one chosen above and puts
			// the thumb at the right end.
			if (checked) {
				left = thumbRightRect.left;
				canvas.drawBitmap(bgOnBitmap, matrix, paint);
			} else {
				left = thumbLeftRect.left;
			}
		}

		if (toggling) {
			canvas.drawBitmap(bgOnBitmap, matrix, paint);
			left = thumbRightRect.left;
			toggling = !toggling;
		}
		// 控制开关的左右位置
		if (left < 0) {
			left = 0;
		} else if (left > bgOnBitmap.getWidth() - thumbBitmap.getWidth()) {
			left = bgOnBitmap.getWidth() - thumbBitmap.getWidth();
		}

		canvas.drawBitmap(thumbBitmap, left, 0, paint);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A down to the right of or below the background returns false, so this view does not
			// take that gesture.
			if (event.getX() > bgOnBitmap.getWidth()
					|| event.getY() > bgOnBitmap.getHeight()) {
				return false;
			}
			// pressed makes onDraw follow the finger until up or cancel.
			pressed = true;
			downX = event.getX();
			currentX = downX;
			break;
		case MotionEvent.ACTION_MOVE:
			currentX = event.getX();
			break;

		case MotionEvent.ACTION_UP: {
			pressed = false;
			boolean lastChecked = checked;
			// The state follows the release x, e.g. with a width of 100, a release at x 50 or more
			// means checked.
			if (event.getX() >= (bgOnBitmap.getWidth() / 2)) {
				// currentX is moved into the right half, so onDraw's background test also shows
				// on.
				currentX = bgOnBitmap.getWidth() - thumbBitmap.getWidth() / 2;
				checked = true;
			} else {
				// currentX is shifted left by half a thumb; the clamp in onDraw keeps the thumb at
				// 0 or more.
				currentX = currentX - thumbBitmap.getWidth() / 2;
				checked = false;
			}

			if (notifyEnabled && lastChecked != checked) {
				OnToggleListener listener = toggleListener;
				boolean isChecked = checked;
			}

			break;
		}
		case MotionEvent.ACTION_CANCEL: {
			pressed = false;
			boolean lastChecked = checked;
			// Cancel has no reliable release point, so it decides from the last tracked currentX
			// instead of the event's x.
			if (currentX >= (bgOnBitmap.getWidth() / 2)) {
				currentX = bgOnBitmap.getWidth() - thumbBitmap.getWidth() / 2;
				checked = true;
			} else {
				currentX = currentX - thumbBitmap.getWidth() / 2;
				checked = false;
			}

			if (notifyEnabled && lastChecked != checked) {
				OnToggleListener listener = toggleListener;
				boolean isChecked = checked;
			}

			break;
		}
		}

		// Each handled event triggers a redraw. Returning true keeps the move, up and cancel
		// events of the gesture coming here.
		invalidate();

		return true;
	}

}
