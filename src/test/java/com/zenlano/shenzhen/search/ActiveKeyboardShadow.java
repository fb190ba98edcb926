package com.zenlano.shenzhen.search;

import android.view.inputmethod.InputMethodManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;

/**
 * Test helper: an input method that reports itself active, as a device's does while a search box
 * has the keyboard (Robolectric's never is, and the search boxes only search while it is).
 */
@Implements(InputMethodManager.class)
public class ActiveKeyboardShadow extends ShadowInputMethodManager {
	@Implementation
	@Override
	protected boolean isActive() {
		return true;
	}
}
