/*
 * Text watcher on the contact phone field; any edit reveals the contact section.
 */
package com.zenlano.shenzhen.viewPager.food.detail;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class ReservationPhoneWatcher implements TextWatcher {
    final OnlineReservationActivity activity;

    ReservationPhoneWatcher(OnlineReservationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable arg0) {
        // Once visible, the section stays visible, so every later submit requires a contact name.
        if (!activity.contactLayout.isShown()) {
            activity.contactLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
