/*
 * Keeps a single selected item in a HorizontalScrollLayout. A click on a view whose id differs
 * from selectedId highlights that view, unselects the current item and then makes the clicked id
 * the selection.
 */
package com.zenlano.shenzhen.customWidget;

import android.view.View;

import com.zenlano.shenzhen.util.LogUtils;

final class HorizontalScrollClickListener implements View.OnClickListener {
    final HorizontalScrollLayout layout;

    HorizontalScrollClickListener(HorizontalScrollLayout layout) {
        this.layout = layout;
    }

    public final void onClick(View view) {
        layout.activeId = view.getId();
        LogUtils.logError("attention", "previousViewId=" + layout.selectedId
                + "---currentViewId=" + layout.activeId);
        // Clicking the item that is already selected changes nothing. selectedId is updated only
        // after both calls, so during them it still holds the previous id.
        if (layout.selectedId != layout.activeId) {
            HorizontalScrollLayout.selectItem(layout, view);
            HorizontalScrollLayout.unselectCurrentItem(layout);
            layout.selectedId = layout.activeId;
        }
    }
}
