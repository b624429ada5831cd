/*
 * Manages the editor's text-entry field and its preview through the shared EditorBinding. It shows
 * and hides the soft keyboard while switching the field's focus on and off, keeps the size seek
 * bar and the field's text size in step, and derives a contrasting field background from the text
 * color. Subclasses supply the text color and two hooks, which setEditorSize calls around each
 * programmatic seek-bar change. Both keyboard methods use the shared handler to post a follow-up
 * task 100 ms later.
 */
package app.editor2;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.ui.widget.edit_text.CustomEditText;
import com.obrara.webtext.v2.view.AnimatedWebView;
import app.download.BackgroundTask;
import base.CompatActivity;
import databinding.EditorBinding;
import logging.AppLogger;
import prefs.Preferences;

public abstract class BaseEditorActivity extends CompatActivity {
    public ConstraintLayout root;

    public EditorBinding binding;

    public View exitView;

    public View hintView;

    public Handler handler = new Handler();

    public static final int INITIAL_STATE = 0;

    public AnimatedWebView webView;

    public Preferences secondaryBinding;

    /**
     * Hides the keyboard using the text field's window token. It then disables the field, so focus
     * can no longer raise the keyboard, and posts a BackgroundTask with argument 1 after 100 ms.
     */
    public final void hideSoftKeyboard() {
        final Object[] emptyArray = new Object[0];
        AppLogger.logger.debug("hideSoftKeyboard" , emptyArray);
        final InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService("input_method");
        inputMethodManager.hideSoftInputFromWindow(this.binding.textPhrase.getWindowToken() , 0);
        this.disableTextPhraseFocus();
        this.handler.postDelayed(new BackgroundTask(this, 1) , 100L);
    }

    /**
     * Focus must be enabled first: the field is made focusable and focused before showSoftInput is
     * asked to show the keyboard for it. Flag 1 is InputMethodManager.SHOW_IMPLICIT, and the
     * keyboard overlay is made visible afterwards.
     */
    public final void showSoftKeyboard() {
        final Object[] emptyArray = new Object[0];
        final AppLogger.Logger logger = AppLogger.logger;
        logger.debug("showSoftKeyboard" , emptyArray);
        this.enableTextPhraseFocus();
        final InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService("input_method");
        inputMethodManager.showSoftInput((View) this.binding.textPhrase , 1);
        this.binding.keyboardOverlay.setVisibility(View.VISIBLE);
        this.handler.postDelayed(new BackgroundTask(this, 1) , 100L);
    }

    /**
     * The meaning of size depends on the flag. When isResponsive is true, size is a text size in
     * sp and the seek bar is set to seven times it, so size 20 gives progress 140. Otherwise size
     * is a seek-bar progress and the text size is that progress divided by seven, so progress 140
     * gives 20.0 sp. Unit 2 in setTextSize is TypedValue.COMPLEX_UNIT_SP.
     */
    public final void setEditorSize(final int size, final boolean isResponsive) {
        final Object[] array = {size, isResponsive};
        final AppLogger.Logger logger = AppLogger.logger;
        logger.debug("setSize: %d isResponsive: %s" , array);
        if (isResponsive) {
            final float textSize = (float) size;
            final float progress = 7.0f * textSize;
            this.beforeProgressChange();
            this.binding.sizeSeekBar.setProgress((int) progress);
            this.afterProgressChange();
            this.binding.textPhrase.setTextSize(2 , textSize);
            logger.debug("setProgress: %f setTextSize: %d" , progress, size);
        }
        else {
            final float textSize = size / 7.0f;
            // An equal progress skips both the hooks and the seek-bar update, since nothing would
            // change.
            if (this.binding.sizeSeekBar.getProgress() != size) {
                this.beforeProgressChange();
                this.binding.sizeSeekBar.setProgress(size);
                this.afterProgressChange();
            }
            this.binding.textPhrase.setTextSize(2 , textSize);
            logger.debug("setProgress: %d setTextSize: %f" , size, textSize);
        }
    }

    /**
     * getDimension returns the margin in pixels as a float. It is truncated to an int and written
     * into the existing layout params of both startSizeView and endSizeView.
     */
    public final void updateSizeViews() {
        final int width = (int) this.getBaseContext().getResources().getDimension(R.dimen.editor_et_margin_horizontal);
        final Object[] array = {width};
        AppLogger.logger.debug("setSizeOfSizeView:%s" , array);
        this.binding.startSizeView.getLayoutParams().width = width;
        this.binding.endSizeView.getLayoutParams().width = width;
    }

    /**
     * Turns editing back on after disableTextPhraseFocus, requests focus, and puts the cursor
     * after the last character of the current text.
     */
    private void enableTextPhraseFocus() {
        final Object[] emptyArray = new Object[0];
        AppLogger.logger.debug("enableFocusForTextPhrase" , emptyArray);
        this.binding.textPhrase.setEnabled(true);
        this.binding.textPhrase.setFocusableInTouchMode(true);
        this.binding.textPhrase.setFocusable(true);
        this.binding.textPhrase.requestFocus();
        this.binding.textPhrase.setShowSoftInputOnFocus(true);
        final CustomEditText customEditText = this.binding.textPhrase;
        customEditText.setSelection(customEditText.getText().length());
    }

    /**
     * Leaves the field visible but disabled and unfocusable, and stops focus from raising the
     * keyboard. showSoftKeyboard undoes this through enableTextPhraseFocus.
     */
    public final void disableTextPhraseFocus() {
        final Object[] emptyArray = new Object[0];
        AppLogger.logger.debug("disableFocusForTextPhrase" , emptyArray);
        this.binding.textPhrase.setEnabled(false);
        this.binding.textPhrase.setFocusable(false);
        this.binding.textPhrase.setShowSoftInputOnFocus(false);
    }

    /**
     * Paints the text field's background with the inverse of the text color, where each channel
     * becomes 255 minus the text channel. The field's background must be a ColorDrawable, because
     * it is cast, recolored and set back.
     */
    public final void setTextContrastColor() {
        final int textColor = this.getTextColor();
        final Object[] array = {textColor};
        AppLogger.logger.debug("setTextContrastColor %s" , array);
        final ColorDrawable colorDrawable = (ColorDrawable) this.binding.textPhrase.getBackground();
        final int red = Color.red(textColor);
        final int green = Color.green(textColor);
        final int blue = Color.blue(textColor);
        int backRed = 255 - red;
        int backGreen = 255 - green;
        int backBlue = 255 - blue;
        // The inverted color is pushed further away when it lies too close to the text color
        final int redDiff = red - backRed;
        // Only when all three channels lie within 40 of their inverse is each inverse channel
        // moved 40 further from the text channel. Text (120,130,140) inverts to (135,125,115) with
        // diffs -15, 5 and 25, so the background becomes (175,85,75). Results stay within 0 to
        // 255, because this branch is reached only for channels from 108 to 147.
        if (Math.abs(redDiff) < 40) {
            final int greenDiff = green - backGreen;
            if (Math.abs(greenDiff) < 40) {
                final int blueDiff = blue - backBlue;
                if (Math.abs(blueDiff) < 40) {
                    backRed -= redDiff * 40 / Math.abs(redDiff);
                    backGreen -= greenDiff * 40 / Math.abs(greenDiff);
                    backBlue -= blueDiff * 40 / Math.abs(blueDiff);
                }
            }
        }
        colorDrawable.setColor(Color.rgb(backRed , backGreen , backBlue));
        this.binding.textPhrase.setTextColor(textColor);
        this.binding.textPhrase.setBackground(colorDrawable);
    }

    /**
     * Applies a color change by type. Type 1 sets color on the preview background. Type 2
     * recalculates the field's contrast from getTextColor rather than from color. Type 3 only
     * logs, and any other type does nothing. The preview background must be a GradientDrawable for
     * every type, because it is cast before the switch.
     */
    public final void updateColor(final int color, final int type) {
        final GradientDrawable gradientDrawable = (GradientDrawable) this.binding.previewBackground.getBackground();
        switch (type) {
            default: {
                break;
            }
            case 3: {
                final Object[] array = new Object[0];
                AppLogger.logger.debug("updateColor outline" , array);
                break;
            }
            case 2: {
                final Object[] array = new Object[0];
                AppLogger.logger.debug("updateColor text" , array);
                this.setTextContrastColor();
                break;
            }
            case 1: {
                final Object[] array = new Object[0];
                AppLogger.logger.debug("updateColor background" , array);
                gradientDrawable.setColor(color);
                this.binding.previewBackground.setBackground(gradientDrawable);
                break;
            }
        }
    }

    /** Same as updateColor; the background observer uses this name. */
    public final void applyBackgroundColor(final int color, final int type) {
        updateColor(color, type);
    }

    /**
     * Swaps the editable field for the preview text. Because the field becomes GONE, it also takes
     * no layout space.
     */
    public final void hideTextInput() {
        this.binding.textPhrase.setVisibility(View.GONE);
        this.binding.textPreview.setVisibility(View.VISIBLE);
    }

    /**
     * Deselects all seven editor tabs listed here.
     */
    public final void clearSelectedTabs() {
        this.binding.tabAnimation.setSelected(false);
        this.binding.tabFont.setSelected(false);
        this.binding.tabFontColor.setSelected(false);
        this.binding.tabBackground.setSelected(false);
        this.binding.tabSize.setSelected(false);
        this.binding.tabColors.setSelected(false);
        this.binding.tabEffects.setSelected(false);
    }

    /**
     * Called by setEditorSize right after it sets the seek bar in code; beforeProgressChange is
     * called right before.
     */
    public abstract void afterProgressChange();

    public abstract void beforeProgressChange();

    /**
     * Text color used by setTextContrastColor, and therefore by updateColor type 2.
     */
    public abstract int getTextColor();
}
