/*
 * Animates SlidingLayout's content panel by stepping its right margin. doInBackground adds the
 * step every 15 ms and publishes each margin. onProgressUpdate applies each margin on the UI
 * thread. onPostExecute snaps to the bound that was crossed and sets the layout's isOpen and
 * isSliding. A step of -30 moves toward minRightMargin (open) and +30 toward maxRightMargin
 * (closed).
 */
package com.zenlano.shenzhen.customWidget;

import android.os.AsyncTask;

final class SlideAnimationTask extends AsyncTask {
    final SlidingLayout layout;

    SlideAnimationTask(SlidingLayout paramSlidingLayout) {
        this.layout = paramSlidingLayout;
    }

    protected final Object doInBackground(Object[] params) {
    	Integer[] args = (Integer[]) params;
        // The slide starts from the current margin, so it carries on from wherever a drag left it.
        int rightMargin = this.layout.rightParams.rightMargin;
        int i = args[0];
        while (true) {
            // For example, from 0 with step -30 and minRightMargin -540, margins -30 through -540
            // are published (18 frames). The next value, -570, is below the minimum, so the loop
            // returns -540.
            rightMargin += i;
            if (rightMargin < this.layout.minRightMargin) {
              i = this.layout.minRightMargin;
              break;
            }
            if (rightMargin > this.layout.maxRightMargin) {
              i = this.layout.maxRightMargin;
              break;
            }
            publishProgress(new Integer[] { Integer.valueOf(rightMargin) });
            try {
              // Each frame is 15 ms apart. An interrupt is only logged, and the loop keeps going.
              Thread.sleep(15L);
            }catch (InterruptedException localInterruptedException){
              localInterruptedException.printStackTrace();
            }
          }
        // The bound is returned, not the last published margin, so the panel ends exactly at the
        // minimum or maximum.
        return Integer.valueOf(i);
      }

      protected final void onPostExecute(Object paramObject) {
        int i = ((Integer)paramObject).intValue();
        this.layout.rightParams.rightMargin = i;
        this.layout.rightView.setLayoutParams(this.layout.rightParams);
        // The bound reached decides the final state: the maximum (positive step) means closed,
        // the minimum (negative step) means open.
        if (i == this.layout.maxRightMargin)
          this.layout.isOpen = false;
        else {
          this.layout.isOpen = true;
        }
        // Cleared here, after the final margin has been applied.
        this.layout.isSliding = false;
      }

      protected final void onProgressUpdate(Object[] params) {
    	  Integer[] args = (Integer[]) params;
        this.layout.rightParams.rightMargin = args[0].intValue();
        this.layout.rightView.setLayoutParams(this.layout.rightParams);
        // Clears the pressed and focus state of the touch view on every frame, so it does not stay
        // highlighted during the slide.
        this.layout.clearTouchView();
      }
}
