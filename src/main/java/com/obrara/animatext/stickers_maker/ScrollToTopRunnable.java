/*
 * Scrolls a DefaultStickersFragment's scroll view back to the top with fullScroll(FOCUS_UP); any
 * other target type throws ClassCastException.
 */
package com.obrara.animatext.stickers_maker;

import android.view.View;

import app.language.DefaultStickersFragment;

public final class ScrollToTopRunnable implements Runnable {
	public final Object target;
	
	public ScrollToTopRunnable(Object target) {
		this.target = target;
	}
	
	@Override
	public final void run() {
		((DefaultStickersFragment)target).binding.scrollView.fullScroll(View.FOCUS_UP);
	}
}
