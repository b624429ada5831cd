/*
 * Runnable that carries an untyped target and an int kind and casts the target to match the kind.
 * Kind 1 opens the GDPR settings fragment on a MainActivity and closes its drawer. Every other
 * kind resets a FrameCapturer's frame list and asks its web view whether getAnimationDuration
 * exists.
 */
package com.obrara.animatext.stickers_maker;

import android.graphics.Bitmap;

import callbacks.CallbackTask;

import com.obrara.animatext.stickers_maker.ui.MainActivity;

import consent.GdprSettingsFragment;

import java.util.ArrayList;
import java.util.Objects;

import web.js.JsBridge;

import app.webpreview.FrameCapturer;

/**
 * Runs one of two tasks on its target, chosen by kind.
 */
public final class RunnableTask implements Runnable
{
	/**
	 * Only 1 selects the MainActivity branch; any other value, including 0, runs the FrameCapturer
	 * branch.
	 */
	public final int kind;
	public final Object target;
	
	public RunnableTask(Object target, int kind)
	{
		this.kind = kind;
		this.target = target;
	}
	
    @Override
	public final void run()
    {
        switch (this.kind) {
            default:
                FrameCapturer capturer = (FrameCapturer)this.target;
                // Although named for durations, the list is iterated as Bitmaps; each one not yet
                // recycled is recycled before the list is cleared.
                if ((capturer.frameDurations != null) && (0 < capturer.frameDurations.size())) {
                    for (Bitmap bitmap : (ArrayList<Bitmap>) capturer.frameDurations) {
                        if ((bitmap != null) && (!bitmap.isRecycled())) {
                            bitmap.recycle();
                        }
                    }
                    capturer.frameDurations.clear();
                }
                // A fresh list replaces the cleared one even when the old list was null or empty.
                capturer.frameDurations = new ArrayList<>();
                // The answer is handled by CallbackTask with kind 4 on the same capturer.
                JsBridge.checkFunctionExists(capturer.webView, "getAnimationDuration", new CallbackTask(capturer, 4));
                return;
            case 1:
                MainActivity activity = (MainActivity)this.target;
                // A null target fails here, before any fragment change.
                Objects.requireNonNull(activity);
                // hideAppBarLayout is called both before and after closeDrawer.
                activity.showFragment(new GdprSettingsFragment(), null);
                activity.hideAppBarLayout();
                activity.drawerLayout.closeDrawer(activity.navigationView);
                activity.hideAppBarLayout();
                return;
        }
    }
}
