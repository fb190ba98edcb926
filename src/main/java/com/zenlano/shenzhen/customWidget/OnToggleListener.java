/*
 * Interface with no methods; SlipButton keeps a field of this type for its toggle listener.
 */
package com.zenlano.shenzhen.customWidget;

public interface OnToggleListener {
}
