/*
 * Holds one info row's key and value text views, so recycled rows skip the lookups.
 */
package com.zenlano.shenzhen.viewPager.shopping.detail;

import android.widget.TextView;

final class InfoViewHolder 
{
    final InfoListAdapter adapter;
    TextView keyView;
    TextView valueView;

    InfoViewHolder(InfoListAdapter adapter)
    {
        this.adapter = adapter;
    }
}
