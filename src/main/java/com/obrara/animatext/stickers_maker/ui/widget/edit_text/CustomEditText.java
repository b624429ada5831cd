/*
 * Edit text that watches for the back key before the input method handles it. On release of back,
 * it hides the editor's IME toolbar and overlay and restores the banner and tab state. It then
 * lets the default handling continue.
 */
package com.obrara.animatext.stickers_maker.ui.widget.edit_text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;

import app.editor2.PermissionObserver;
import logging.AppLogger;

public class CustomEditText extends AppCompatEditText {

    /**
     * Must be set before a back key press, and must be a PermissionObserver whose target is an
     * EditorActivity, or the cast in onKeyPreIme fails.
     */
    public KeyImeChangeListener keyImeChangeListener;

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the key-up of back is handled, so one press runs the cleanup once and not on both
        // down and up.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            EditorActivity activity = (EditorActivity) ((PermissionObserver) keyImeChangeListener).target;
            Object[] objArr = new Object[0];
            AppLogger.instance.log("KeyImeChangeListener", objArr);

            activity.binding.imeToolbar.setVisibility(View.GONE);
            activity.binding.imeOverlay.setVisibility(View.GONE);

            activity.showAdBanner();
            activity.clearSelectedTabs();
            activity.updateSizeViews();
            activity.disableTextPhraseFocus();
        }
        // The event is not consumed here; the default pre-IME handling still gets it, so the
        // keyboard can still close as usual.
        return super.onKeyPreIme(keyCode, event);
    }

    public void setKeyImeChangeListener(KeyImeChangeListener listener) {
        keyImeChangeListener = listener;
    }

    public interface KeyImeChangeListener {
    }
}
