/*
 * Marker interface with no methods; HorizontalScrollLayoutForMap exposes a field of this type.
 */
package com.zenlano.shenzhen.customWidget;

public interface OnItemSelectListener {
}
