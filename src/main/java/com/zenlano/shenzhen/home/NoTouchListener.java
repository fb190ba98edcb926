package com.zenlano.shenzhen.home;

import android.view.MotionEvent;
import android.view.View;

final class NoTouchListener implements View.OnTouchListener {
    final HomeActivity activity;

    NoTouchListener(HomeActivity activity) {
        this.activity = activity;

    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // when this view touched , it will not listen any action
        return true;
    }
}
