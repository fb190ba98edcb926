/*
 * Keeps a single highlighted item in a HorizontalScrollLayoutForMap. A click on any item other
 * than the one in selectedId highlights the clicked view, resets the previously selected item by
 * its id and then stores the clicked id. A repeated click on the current item is ignored.
 */
package com.zenlano.shenzhen.customWidget;

import android.view.View;

import com.zenlano.shenzhen.R;

final class MapClickListener implements View.OnClickListener {
    final HorizontalScrollLayoutForMap mapLayout;

    MapClickListener(HorizontalScrollLayoutForMap paramHorizontalScrollLayout) {
        mapLayout = paramHorizontalScrollLayout;
    }

    public final void onClick(View view) {
        int currentViewId = view.getId();
        if (mapLayout.selectedId != currentViewId) {
            HorizontalScrollLayoutForMap.highlightItem(view);
            // The old id is passed before selectedId is overwritten on the next line. Swapping
            // these steps would reset the new item instead of the old one.
            HorizontalScrollLayoutForMap.resetItem(mapLayout,
                    mapLayout.selectedId);
            mapLayout.selectedId = currentViewId;
            // The switch matches the clicked id against the map item ids and reads the layout's
            // scrollListener into a local variable.
            switch (view.getId()) {
            case R.id.yaoyiyao_tv:
                OnItemSelectListener scrollListener = mapLayout.scrollListener;
                break;
            case R.id.intime_tv:
                scrollListener = mapLayout.scrollListener;
            case R.id.pull_to_refresh_header_hint_textview:
                scrollListener = mapLayout.scrollListener;
            case R.id.find_tv:
                scrollListener = mapLayout.scrollListener;
            case R.id.car_tv:
                scrollListener = mapLayout.scrollListener;
            case R.id.shop_tv:
                scrollListener = mapLayout.scrollListener;
            case R.id.subway_tv:
                scrollListener = mapLayout.scrollListener;
            case R.id.GPS_tv:
                scrollListener = mapLayout.scrollListener;
            case R.id.yongcheng_tv:
                scrollListener = mapLayout.scrollListener;
            case R.id.terminal_tv:
                scrollListener = mapLayout.scrollListener;
            default:
                break;
            }
        }
    }
}
