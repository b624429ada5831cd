/*
 * Routes values from several callback sources to one stored target, cast by the entry point used.
 * Event arrivals set a native component on a CrashlyticsNativeHolder, and LiveData changes update
 * a presenter, editor or fragment. invoke passes the target to a_2.I. Kind and target are both
 * fixed in the constructor, so an instance must be built with a target of the type its callers
 * expect.
 */
package com.applovin.exoplayer2.a;

import android.graphics.Color;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.applovin.exoplayer2.l.p;
import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.data.model.animation.Colors;
import com.obrara.animatext.stickers_maker.data.model.color.SettingColor;
import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;

import java.util.Objects;

import app.editor.options.FilterAdapter;
import app.editor2.BaseEditorActivity;
import app.editor2.WebTextPresenter;
import drarevio.DrareVioFragment;
import events.EventSource;
import events.EventItem;
import logging.AppLogger;
import nativecrash.CrashlyticsNativeHolder;
import nativecrash.NativeComponent;

/**
 * c selects the onChanged branch: 2 for a WebTextPresenter, 3 for an EditorActivity, any other
 * value for an DrareVioFragment. onEvent and invoke ignore c and cast d directly.
 */
public final class k0_2 implements p.a_2, EventSource.EventListener, Observer, FilterAdapter.FilterListener {
    public final int c;
    public final Object d;

    @Override
    public final void onEvent(EventItem event) {
        CrashlyticsNativeHolder holder = (CrashlyticsNativeHolder) this.d;
        Objects.requireNonNull(holder);
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // the tag; the component is stored either way.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // The component comes from the event payload, so the holder only receives it once this
        // event fires.
        holder.component.set((NativeComponent) event.get());
    }

    @Override
    public final void onChanged(Object value) {
        switch (c) {
            case 2:
                {
                    WebTextPresenter presenter = (WebTextPresenter) this.d;
                    Colors colors = (Colors) value;
                    Objects.requireNonNull(presenter);
                    // The refresh does not take the value: a null Colors skips it, and any
                    // non-null one triggers a refresh from the presenter's own state.
                    if (colors != null) {
                        presenter.refreshColors();
                    }
                    return;
                }
            case 3:
                {
                    BaseEditorActivity activity = (EditorActivity) this.d;
                    SettingColor color = (SettingColor) value;
                    int requestCode = EditorActivity.REQUEST_CODE;
                    Objects.requireNonNull(activity);
                    // String.valueOf keeps the log call working when hex is null.
                    Object[] args = {String.valueOf(color.hex)};
                    AppLogger.tree.d("backgroundColor %s", args);
                    // Only non-empty colors are parsed, since Color.parseColor throws
                    // IllegalArgumentException on text it cannot read.
                    if (color.isNotEmpty()) {
                        // Example: #80FF0000 keeps its half alpha and is applied as is, while
                        // #00FF0000 has alpha 0 and is replaced by #EBE5DE.
                        int parseColor = Color.parseColor(color.hex);
                        // A fully transparent color falls back to the default background.
                        activity.applyBackgroundColor(Color.alpha(parseColor) == 0 ? Color.parseColor("#EBE5DE") : parseColor, 1);
                    }
                    return;
                }
            default:
                {
                    DrareVioFragment fragment = (DrareVioFragment) this.d;
                    // The value is unboxed at the check below, so a null Boolean throws
                    // NullPointerException.
                    Boolean showError = (Boolean) value;
                    int requestCode = DrareVioFragment.DEFAULT_VALUE;
                    Objects.requireNonNull(fragment);
                    // The error text is set only on true; false leaves whatever error the name
                    // field already shows.
                    if (showError) {
                        fragment.binding.nameLayout.setError(fragment.w(R.string.enter_name));
                        fragment.viewModel.nameError.j(Boolean.FALSE);
                    }
                    return;
                }
        }
    }

    public k0_2(Object target, int kind) {
        c = kind;
        d = target;
    }

    @Override
    public final void invoke(Object listener) {
        a_2.I((b_2.a_2) d, (b_2) listener);
    }
}
