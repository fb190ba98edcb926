/*
 * Follows guide pager page changes: it moves the current dot and, on page index 2, swaps the dot
 * row for a tappable title that leaves the guide.
 */
package com.zenlano.shenzhen;

import android.support.v4.view.ViewPager;
import android.view.View;

final class GuideActivityPageListener implements ViewPager.OnPageChangeListener {
    final GuideActivity activity;

    GuideActivityPageListener(GuideActivity a) {
        activity = a;
    }

    public final void onPageScrollStateChanged(int state) {
    }

    public final void onPageScrolled(int pos, float v, int pos2) {
    }

    public final void onPageSelected(int position) {
        activity.setCurrentDot(position);
        if (position == 2) {
            activity.dotsLayout.setVisibility(View.GONE);
            activity.titleView.setVisibility(View.VISIBLE);
            // Set anew each time page 2 is selected, replacing any earlier listener.
            activity.titleView.setOnClickListener(new GuideSkipClickListener(this));
        } else {
            // Any other page restores the dots and hides the title again.
            activity.dotsLayout.setVisibility(View.VISIBLE);
            activity.titleView.setVisibility(View.GONE);
        }
    }
}
