/*
 * Click handler for a ShoppingHorizontalScrollLayout. Its switch on the clicked view's id has no
 * cases, so a click changes nothing.
 */
package com.zenlano.shenzhen.customWidget;

import android.view.View;

final class ShoppingLayoutClickListener implements View.OnClickListener {
    final ShoppingHorizontalScrollLayout layout;

    ShoppingLayoutClickListener(ShoppingHorizontalScrollLayout layout) {
        this.layout = layout;
    }

    public final void onClick(View paramView) {
        switch (paramView.getId()) {
        }
    }
}
