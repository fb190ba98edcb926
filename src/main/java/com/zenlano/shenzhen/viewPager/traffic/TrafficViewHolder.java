/*
 * Keeps a site row's icon and name views; its presence as a tag marks a reusable site row.
 */
package com.zenlano.shenzhen.viewPager.traffic;

import android.widget.ImageView;
import android.widget.TextView;

final class TrafficViewHolder 
{
    final TrafficAdapter adapter;
    ImageView iconView;
    TextView nameView;
    
    TrafficViewHolder(TrafficAdapter adapter)
    {
        this.adapter = adapter;
    }
}
