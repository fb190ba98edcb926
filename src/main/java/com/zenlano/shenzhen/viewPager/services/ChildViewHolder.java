/*
 * Keeps one child row's icon and name views, so ServicesListAdapter can refill a recycled row
 * without looking the views up again.
 */
package com.zenlano.shenzhen.viewPager.services;

import android.widget.ImageView;
import android.widget.TextView;

final class ChildViewHolder {
    ImageView iconView;
    TextView nameView;
    final ServicesPage fragment;
    
    ChildViewHolder(ServicesPage servicesPage) {
        fragment = servicesPage;
    }
}
