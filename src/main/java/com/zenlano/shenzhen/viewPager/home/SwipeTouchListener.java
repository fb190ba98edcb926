/*
 * Touch listener on the home swipe area that opens or closes HomeActivity's sliding layout from a
 * horizontal swipe. It keeps the raw X positions and a velocity tracker in the owner's shared
 * fields from ACTION_DOWN to ACTION_UP and decides what to do on release. Every event is consumed.
 */
package com.zenlano.shenzhen.viewPager.home;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.home.HomeActivity;

final class SwipeTouchListener implements View.OnTouchListener {
		
		final HomeViewPagerItem owner;

		SwipeTouchListener(HomeViewPagerItem self) {
			this.owner = self;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Obtained on the first event after a release, because ACTION_UP recycles the tracker
			// and clears the field.
			if (owner.velocityTracker == null) {
                owner.velocityTracker = VelocityTracker.obtain();
            }
			
			owner.velocityTracker.addMovement(event);
			
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    owner.touchDownX = event.getRawX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    owner.touchMoveX = event.getRawX();
                    float s = owner.touchMoveX - owner.touchDownX;
                    break;
                case MotionEvent.ACTION_UP:
                    owner.touchUpX = event.getRawX();
                    // A positive distance is a rightward swipe and a negative one is leftward.
                    int dist = (int) (owner.touchUpX - owner.touchDownX);
                    
                    // A unit of 1000 gives the X velocity in pixels per second.
                    owner.velocityTracker.computeCurrentVelocity(1000);
                    
                    int velocity = Math.abs((int) owner.velocityTracker.getXVelocity());
                    
                    // 侧边栏逻辑
                    if (dist > 0 && !HomeActivity.slidingLayout.isOpen()) {
                        // A rightward swipe opens a closed layout if it covers more than half the
                        // screen width or moves faster than 200 px/s. On a 1080-wide screen, for
                        // example, 600 px or any quick flick opens it. A leftward swipe closes an
                        // open layout by the same test, and any other swipe leaves the layout as
                        // it is.
                        if (dist > MyApplication.screenWidth / 2
                        		|| velocity > 200) {
                        	HomeActivity.slidingLayout.open();
                        }
                    } else if (dist < 0 && HomeActivity.slidingLayout.isOpen()) {
                        if (Math.abs(dist) > MyApplication.screenWidth / 2
                        		|| velocity > 200) {
                        	HomeActivity.slidingLayout.close();
                        }
                    }

                    // 释放VelocityTracker
                    owner.velocityTracker.recycle();
                    // Cleared so the next gesture obtains a fresh tracker.
                    owner.velocityTracker = null;
                    break;
            }

			return true;
		}
	}
