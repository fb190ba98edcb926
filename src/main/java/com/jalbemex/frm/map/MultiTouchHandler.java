/*
 * Detects two-finger gestures, classifies each one as either pinch-zoom or rotate, and reports it
 * through MapGestureListener. The pointer accessors are looked up by reflection at construction;
 * if that lookup fails, onTouch always returns false. A second finger going down records the start
 * points, span and angle and calls onGestureStart. Each move then reports either the span ratio
 * with rotation 0, or the angle change with ratio 1. Dropping below two pointers calls
 * onGestureEnd. The mode is chosen once per gesture, after the second finger has moved 10 px
 * relative to the first.
 */
package com.jalbemex.frm.map;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

import java.lang.reflect.Method;

public final class MultiTouchHandler {

	private float startAngle = 0.0F;
	private boolean multiTouchSupported = false;
	/**
	 * 0 means undecided, 1 means zoom and 2 means rotate. It is reset to 0 on each
	 * second-finger-down.
	 */
	private int gestureMode = 0;
	private boolean pinching = false;
	/**
	 * Stays at 100 until the first second-finger-down records a real span.
	 */
	private float startSpan = 100.0F;
	private float scaleFactor = 1.0F;

	private PointF midPoint = new PointF();
	PointF startPointA = new PointF();
	PointF startPointB = new PointF();
	protected Method pointerCountMethod;
	protected Method pointerIdMethod;
	protected Method pointerXMethod;
	protected Method pointerYMethod;
	protected final Context context;
	private final MapGestureListener listener;


	public MultiTouchHandler(Context context,
			MapGestureListener listener) {
		this.context = context;
		this.listener = listener;
		try {
			this.pointerCountMethod = MotionEvent.class
					.getMethod("getPointerCount", new Class[0]);
			this.pointerIdMethod = MotionEvent.class.getMethod("getPointerId",
					new Class[] { Integer.TYPE });
			this.pointerXMethod = MotionEvent.class.getMethod("getX",
					new Class[] { Integer.TYPE });
			this.pointerYMethod = MotionEvent.class.getMethod("getY",
					new Class[] { Integer.TYPE });
			this.multiTouchSupported = true;
		} catch (Exception e) {
			this.multiTouchSupported = false;
		}
	}

	private static float distance(float x1, float y1,
			float x2, float y2) {
		float f1 = x1 - x2;
		float f2 = y1 - y2;
		float f3 = f1 * f1 + f2 * f2;
		return (float) Math.sqrt(f3);
	}

	/**
	 * f3 ends as y0-y1 and f2 as x0-x1, so this returns the angle in radians, in the range -π to
	 * π, of the line from pointer 1 to pointer 0.
	 */
	private static float angle(MotionEvent event) {
		float f1 = event.getX(0);
		float f2 = event.getX(1);
		float f3 = f1 - f2;
		f1 = event.getY(0);
		f2 = event.getY(1);
		f3 = f1 - f2;
		f2 = event.getX(0);
		f1 = event.getX(1);
		f2 -= f1;
		f1 = (float) Math.atan2(f3, f2);
		return f1;
	}

	public final boolean onTouch(MotionEvent event) {
		boolean flag1;

		if (!this.multiTouchSupported) {
			flag1 = false;
			return flag1;
		}
		int action = event.getAction();
		try {
			// Masking drops the pointer index, so ACTION_POINTER_DOWN matches whichever finger
			// index goes down.
			int i = action & 0xFF;
			Object obj = this.pointerCountMethod.invoke(event, new Object[0]);

			Integer num = (Integer) obj;

			if (i == MotionEvent.ACTION_DOWN) {
				this.pinching = false;
			}
			// With fewer than two pointers an active pinch ends with onGestureEnd and the event is
			// consumed; pinching is cleared here and on ACTION_DOWN.
			if (num < 2) {
				if (this.pinching) {
					this.pinching = false;
					MapGestureListener gestureListener = this.listener;
					float f1 = this.startSpan;
					float f2 = this.scaleFactor;
					f2 = this.scaleFactor;
					gestureListener.onGestureEnd();
					flag1 = true;
					return flag1;
				}
				flag1 = false;
				return flag1;
			}
			//第一个手指的x轴坐标，包含在Float内。
			Object firstX = this.pointerXMethod.invoke(event, new Object[] { Integer.valueOf(0) });
			//第二个手指的x轴坐标，包含在Float内。
			Object secondX = this.pointerXMethod.invoke(event, new Object[] { Integer.valueOf(1) });
			//第一个手指的y轴坐标，包含在Float内。
			Object firstY = this.pointerYMethod.invoke(event, new Object[] { Integer.valueOf(0) });
			//第二个手指的y轴坐标，包含在Float内。
			Object secondY = this.pointerYMethod.invoke(event, new Object[] { Integer.valueOf(1) });
			//此处使用math辅助函数sqrt用来求二次方根。
			float f3 = (float) Math.sqrt((((Float) secondX).floatValue() - ((Float) firstX).floatValue())
					* (((Float) secondX).floatValue() - ((Float) firstX).floatValue())
					+ (((Float) secondY).floatValue() - ((Float) firstY).floatValue())
					* (((Float) secondY).floatValue() - ((Float) firstY).floatValue()));

			// Recomputed on every event with two or more pointers. For example, fingers that start
			// 200 px apart and spread to 300 give 1.5.
			this.scaleFactor = (f3 / this.startSpan);
			if (i == MotionEvent.ACTION_POINTER_DOWN) {
				this.startPointA.set(event.getX(0),
						event.getY(0));
				this.startPointB.set(event.getX(1),
						event.getY(1));
				float mid1 = (((Float) firstX).floatValue() + ((Float) secondX).floatValue()) / 2.0F;
				float mid2 = (((Float) firstY).floatValue() + ((Float) secondY)
						.floatValue()) / 2.0F;
				this.midPoint = new PointF(mid1, mid2);

				float f1 = ((Float) firstX).floatValue();
				float f2 = ((Float) firstY).floatValue();
				f1 = ((Float) secondX).floatValue();
				f2 = ((Float) secondY).floatValue();
				MapGestureListener gestureListener = this.listener;
				gestureListener.onGestureStart();
				// The span is stored after the ratio above, so the pointer-down event itself uses
				// the previous startSpan. The listener ignores that value.
				this.startSpan = f3;
				double d = angle(event);
				this.startAngle = ((float) d);
				this.pinching = true;
				this.gestureMode = 0;
				flag1 = true;
				return flag1;
			}
			if (this.pinching && i == MotionEvent.ACTION_MOVE) {
				float f4 = angle(event) - this.startAngle;
				if (this.gestureMode == 0) {
					// This is where the second finger would be if the first had stayed put: start
					// A plus the current A-to-B vector. d1 is how far that point moved from start
					// B, d2 is its distance from start A, and d3 is the original span.
					PointF movedPoint = new PointF(event.getX(1)
							- event.getX(0) + this.startPointA.x,
							event.getY(1)
									- event.getY(0)
									+ this.startPointA.y);
					double d1 = distance(this.startPointB.x, this.startPointB.y,
							movedPoint.x, movedPoint.y);
					double d2 = distance(this.startPointA.x, this.startPointA.y,
							movedPoint.x, movedPoint.y);
					double d3 = distance(this.startPointA.x, this.startPointA.y,
							this.startPointB.x, this.startPointB.y);
					// Below 10 px the mode stays undecided. No update is sent, but the event is
					// still consumed.
					if (d1 >= 10.0D) {
						// angle between the original finger span and the moved second finger
						double d4 = Math.acos((d1 * d1 + d3 * d3 - d2 * d2) / (2.0D * d1 * d3));
						// Movement roughly across the span (between 45° and 135°) means rotate;
						// movement along it means zoom. For example, with a 100 px span along x
						// and the second finger moving 20 px straight up, d2² is 10400, the cosine
						// is 0, the angle is 90°, and the mode becomes rotate.
						if ((d4 > 0.7853981633974483D) && (d4 < 2.356194490192345D))
							this.gestureMode = 2;
						else
							this.gestureMode = 1;
					}
				}
				if (this.gestureMode == 1) {
					float f1 = this.scaleFactor;
					double t = 0.0D;
					this.listener.onGestureUpdate(f1, t);
				}
				// The angle change since start is passed in radians. MapGestureAdapter adds it to
				// the starting rotation.
				if (this.gestureMode == 2) {
					float f1 = f4;
					this.listener.onGestureUpdate(1.0F, f1);
				}
				flag1 = true;
				return flag1;
			}
		} catch (Exception e) {
		}
		// Reached by moves without an active pinch, by other actions, and by swallowed reflection
		// failures. Each leaves the event unconsumed.
		flag1 = false;
		return flag1;
	}
}
