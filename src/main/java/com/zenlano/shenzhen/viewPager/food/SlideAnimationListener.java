/*
 * When the cursor slide animation ends, this moves the cursor view for real by the slid distance.
 * It then asks the page at the given position to load data and lifts the touch block the owner set
 * when the slide began.
 */
package com.zenlano.shenzhen.viewPager.food;

import android.view.animation.Animation;

import com.zenlano.shenzhen.viewPager.ViewPageItem;

final class SlideAnimationListener implements Animation.AnimationListener {

    private final float startOffset;
    private final float endOffset;
    private final int position;
    final FoodTabPage owner;
    
    SlideAnimationListener(FoodTabPage paramFoodTabPage, float start, int position) {
        owner = paramFoodTabPage;
        // startOffset is always 0, so the distance moved is just the constructor's start value.
        startOffset = 0;
        endOffset = start;
        this.position = position;
    }

    public final void onAnimationEnd(Animation animation) {
        // The frame is shifted by endOffset minus startOffset from the current left. For example,
        // a distance of 240 from left 0 lays the cursor out at 240 with its width and height
        // unchanged.
        int left = (int) (endOffset - startOffset) + owner.cursorView.getLeft();
        int top = this.owner.cursorView.getTop();
        int right = left + this.owner.cursorView.getWidth();
        int bottom = top + this.owner.cursorView.getHeight();
        this.owner.cursorView.clearAnimation();
        this.owner.cursorView.layout(left, top, right, bottom);
        // Positions 0 and 2 pass 3 to loadData and position 1 passes 2. Any other position loads
        // nothing but still unblocks touches.
        switch (this.position) {
            case 0:
                ((ViewPageItem) owner.pages.get(position)).loadData(3);
                break;
            case 1:
                ((ViewPageItem) owner.pages.get(position)).loadData(2);
                break;
            case 2:
                ((ViewPageItem) owner.pages.get(position)).loadData(3);
                break;
            default:
                break;
        }
        // It is cleared only here, after the data request, so touches stay blocked for the whole
        // slide.
        owner.animating = false;
        this.owner.menuView.setTouchBlocked(this.owner.animating);
    }

    public final void onAnimationRepeat(Animation paramAnimation) {
    }

    public final void onAnimationStart(Animation paramAnimation) {
    }
}
