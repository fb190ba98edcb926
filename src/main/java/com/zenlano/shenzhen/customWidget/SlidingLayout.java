/*
 * A side-menu container with two children: child 0 is the left menu and child 1 is the content
 * panel, sized to the screen width. The panel's right margin runs from maxRightMargin (0, closed)
 * to minRightMargin (minus half the screen width, open). Touches on the view given to setTouchView
 * come to onTouch, which moves the margin during a horizontal drag and, on release, starts a
 * SlideAnimationTask to finish opening or closing. isOpen and isSliding are shared with that task,
 * which sets them when it ends. A layout pass and setTouchView must happen before touches arrive,
 * since onTouch uses leftView and rightParams.
 */
package com.zenlano.shenzhen.customWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

//侧边栏滑动
public class SlidingLayout
  extends RelativeLayout
  implements View.OnTouchListener
{
  private float downX;
  private float downY;
  private float moveX;
  private float moveY;
  boolean isOpen;
  boolean isSliding;
  private View leftView;
  private ViewGroup.MarginLayoutParams leftParams;
  View rightView;
  ViewGroup.MarginLayoutParams rightParams;
  private int screenWidth;
  private int touchSlop;
  private float upX;
  private View touchView;
  private VelocityTracker velocityTracker;
  int maxRightMargin;
  int minRightMargin;
  
  public SlidingLayout(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    this.screenWidth = 0;
    // Screen width in pixels; it sets the content width and, halved, the open margin.
    this.screenWidth = ((WindowManager)paramContext.getSystemService("window")).getDefaultDisplay().getWidth();
    this.maxRightMargin = 0;
    this.minRightMargin = 0;
    // The platform's minimum movement in pixels before a move counts as a drag.
    this.touchSlop = ViewConfiguration.get(paramContext).getScaledTouchSlop();
  }
  
 //滑动中速度的管理
  private int getScrollSpeed() {
    // 1000 gives pixels per second; the absolute value drops the direction. onTouch compares it
    // with 200.
    this.velocityTracker.computeCurrentVelocity(1000);
    return Math.abs((int)this.velocityTracker.getXVelocity());
  }
  
  /**
   * Undoes the pressed and focus state on the touch view, so a drag does not also act as a press
   * on it.
   */
  final void clearTouchView() {
    if (this.touchView != null) {
      this.touchView.setPressed(false);
      this.touchView.setFocusable(false);
      this.touchView.setFocusableInTouchMode(false);
    }
  }
  
  public final void open() {
    // A negative step slides toward minRightMargin, which SlideAnimationTask treats as open.
    new SlideAnimationTask(this).execute(new Integer[] { Integer.valueOf(-30) });
  }
  
  public final void setTouchView(View view) {
    this.touchView = view;
    // Without this call, no touches reach onTouch and the menu can be moved only by open() and
    // close().
    this.touchView.setOnTouchListener(this);
  }
  
  public final void close() {
    new SlideAnimationTask(this).execute(new Integer[] { Integer.valueOf(30) });
  }
  
  public final boolean isOpen() {
    return this.isOpen;
  }
  
  protected void onLayout(boolean paramBoolean, int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
    super.onLayout(paramBoolean, paramInt1, paramInt2, paramInt3, paramInt4);
    // This runs only when the layout changed. minRightMargin is recomputed from the screen width,
    // e.g. a width of 1080 gives -540.
    if (paramBoolean) {
      this.leftView = getChildAt(0);
      this.leftParams = ((ViewGroup.MarginLayoutParams)this.leftView.getLayoutParams());
      this.minRightMargin = (-this.screenWidth / 2);
      this.rightView = getChildAt(1);
      this.rightParams = ((ViewGroup.MarginLayoutParams)this.rightView.getLayoutParams());
      // The content width is fixed to the screen width, so a margin change shifts the panel
      // instead of resizing it.
      this.rightParams.width = this.screenWidth;
      this.rightView.setLayoutParams(this.rightParams);
    }
  }
 //触摸事件的处理
  public boolean onTouch(View view, MotionEvent event) {
    boolean flag = true;
    if (this.velocityTracker == null) {
      // The tracker is created lazily on the first event of a gesture and released on ACTION_UP.
      this.velocityTracker = VelocityTracker.obtain();
    }
    this.velocityTracker.addMovement(event);
    // 0 is View.VISIBLE; the menu is made visible before any gesture is handled.
    if (this.leftView.getVisibility() != 0) {
      this.leftView.setVisibility(0);
    }
    switch (event.getAction()) {
    // 0 is ACTION_DOWN; the start point is kept for the distances worked out later.
    case 0:
      this.downX = event.getRawX();
      this.downY = event.getRawY();
        	  break;
    // 2 is ACTION_MOVE; the distances are measured from the down point in screen coordinates.
    case 2: {
      this.moveX = event.getRawX();
      this.moveY = event.getRawY();
      int distance = (int)(this.moveX - this.downX);
      int yDistance = (int)(this.moveY - this.downY);
      // When closed, a rightward drag of at least touchSlop starts the slide. Vertical movement
      // must stay within touchSlop until sliding begins, so vertical scrolls do not open the menu.
      // For example, with a slop of 16, a drag of 100 right and 5 down sets the margin to -100.
      if (!this.isOpen && distance >= this.touchSlop && (this.isSliding || Math.abs(yDistance) <= this.touchSlop)) {
        this.isSliding = true;
        this.rightParams.rightMargin = (-distance);
        // The margin is kept no higher than maxRightMargin.
        if (this.rightParams.rightMargin > this.maxRightMargin) {
          this.rightParams.rightMargin = this.maxRightMargin;
        }
        this.rightView.setLayoutParams(this.rightParams);
      }
      // When open, a leftward drag of at least touchSlop closes toward 0. For example, with
      // minRightMargin -540, a drag of 100 left gives -440, clamped at 0.
      if (this.isOpen && -distance >= this.touchSlop) {
        this.isSliding = true;
        this.rightParams.rightMargin = (this.minRightMargin - distance);
        if (this.rightParams.rightMargin > 0) {
          this.rightParams.rightMargin = 0;
        }
        this.rightView.setLayoutParams(this.rightParams);
      }
      break;
    }
    // 1 is ACTION_UP; what happens depends on the direction, the distance and the fling speed.
    case 1: {
      this.upX = event.getRawX();
      int distance = (int)(this.upX - this.downX);
      if (this.isSliding) {
        if ((this.upX - this.downX > 0.0F) && (!this.isOpen)) {
          // An opening drag completes if it passed half the menu width or was faster than 200
          // px/s, and otherwise springs back closed. For example, with a 400 px menu, a 250 px
          // drag opens it.
          if ((this.upX - this.downX > this.leftParams.width / 2) || (getScrollSpeed() > 200)) 	open();
          else close();
        } else if ((this.upX - this.downX < 0.0F) && (this.isOpen)) {
          // A closing drag springs back open only if it stayed within half the menu width and was
          // no faster than 200 px/s; otherwise the menu closes.
          if ((this.downX - this.upX <= this.leftParams.width / 2) && (getScrollSpeed() <= 200)) 	open();
          else close();
        } else if (this.isOpen) {
          open();
        } else {
          close();
        }
      } else if ((distance < this.touchSlop) && (this.isOpen)) {
        close();
      }
      // The tracker is recycled and cleared, so the next gesture obtains a fresh one.
      this.velocityTracker.recycle();
      this.velocityTracker = null;
      break;
    }
    }
    // For an enabled view, the event is consumed while sliding or while open. When closed and not
    // sliding it returns false, so the touch view still gets its normal touch handling.
    if (view.isEnabled()) {
      if (this.isSliding) {
        clearTouchView();
      } else if (!this.isOpen) {
        flag = false;
      }
    }
   return flag;
  }
}
