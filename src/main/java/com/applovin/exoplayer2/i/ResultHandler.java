/*
 * Adapts one captured object to several unrelated callback interfaces, so a single instance can be
 * passed wherever any of them is expected. Each callback casts the same target to a different
 * type, so an instance only works for the callback that matches the object it was built with; any
 * other pairing throws ClassCastException. A storage-permission result opens a zip picker, a
 * JavaScript function-exists reply pushes font colors into a web view, and a font-list update
 * rebuilds a font grid. A finished Task is forwarded to a completion source, and a released output
 * buffer is handed back to the target.
 */
package com.applovin.exoplayer2.i;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.obrara.animatext.stickers_maker.data.model.FontItem;
import com.obrara.animatext.stickers_maker.data.model.animation.AnimationType;
import com.obrara.animatext.stickers_maker.data.model.animation.Colors;
import com.obrara.animatext.stickers_maker.data.model.color.SettingColor;

import fonts.FontAdapter;
import fonts.FontPickerFragment;
import app.home.HomeFragment;
import logging.AppLogger;
import app.editor.options.ShapeCropAdapter;
import web.js.JsBridge;
import app.editor2.WebTextPresenter;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Shared callback holder; each callback casts the captured target to the type it serves.
 */
public final class ResultHandler implements com.applovin.exoplayer2.c.i_2.a_2, ActivityResultCallback, JsBridge.BoolResultListener, ShapeCropAdapter.ProgressTarget, ShapeCropAdapter.ShapeCropListener, Observer, Continuation {

    /**
     * Set once in the constructor and never reassigned; it is the only state, and no callback
     * checks its type before casting.
     */
    public final Object target;

    public ResultHandler(Object target) {
        this.target = target;
    }

    @Override // ActivityResultCallback
    public void onActivityResult(Object result) {
        HomeFragment homeFragment = (HomeFragment) this.target;
        Map map = (Map) result;
        int defaultFlag = HomeFragment.DEFAULT_FLAG;
        Objects.requireNonNull(homeFragment);
        // Both read and write permissions must map to TRUE; a missing key or a FALSE value is
        // treated as a denial and only logged.
        if (Boolean.TRUE.equals(map.get("android.permission.READ_EXTERNAL_STORAGE")) && Boolean.TRUE.equals(map.get("android.permission.WRITE_EXTERNAL_STORAGE"))) {
            homeFragment.openZipPicker();
        } else {
            AppLogger.logger.log("External Storage Permission is denied", new Object[0]);
        }
    }

    @Override // JsBridge.BoolResultListener
    public void onResult(String name, boolean exists) {
        WebTextPresenter webTextPresenter = (WebTextPresenter) this.target;
        Objects.requireNonNull(webTextPresenter);
        AppLogger.logger.log("onFunctionExists name: " + name + " exists: " + exists, new Object[0]);
        // When the function is missing, nothing is sent to the web view and nothing is reloaded.
        if (exists) {
            Colors colors = webTextPresenter.viewModel.colorsData.d();
            SettingColor settingColor = webTextPresenter.viewModel.settingColorData.d();
            // Order matters: the setting color comes first, then the palette colors in index
            // order. For example, a non-empty setting color plus a palette of 2 gives a list of 3
            // CSS colors, with the setting color first.
            LinkedList fontColors = new LinkedList();
            if (settingColor != null && settingColor.isNotEmpty()) {
                fontColors.add(webTextPresenter.toCssColor(settingColor.hex));
            }
            if (colors != null) {
                for (int i = 0; i < colors.getColors().size(); i++) {
                    fontColors.add(webTextPresenter.toCssColor(colors.getColors().get(i).getHexColor()));
                }
            }
            AppLogger.logger.log("setFontColors: %s", fontColors);
            webTextPresenter.webView.setFontColors(fontColors);
            // Only these two animation types need a text resize and a scheduled reload after the
            // colors change.
            if (webTextPresenter.viewModel.animationTypeData.d() == AnimationType.CLAPPERBOARD || webTextPresenter.viewModel.animationTypeData.d() == AnimationType.RAINBOW_TRAIN) {
                webTextPresenter.updateTextSize();
                webTextPresenter.scheduleReload();
            }
        }
    }

    @Override // Observer
    public void onChanged(Object value) {
        FontPickerFragment fontPickerFragment = (FontPickerFragment) this.target;
        List<FontItem> list = (List) value;
        // Every update builds a new layout manager and a new two-column adapter, replacing the
        // ones from the previous update; the adapter is also kept on the fragment.
        fontPickerFragment.fontBinding.recyclerView.setLayoutManager(new GridLayoutManager(fontPickerFragment.b0(), 2));
        FontAdapter fontAdapter = new FontAdapter(list, fontPickerFragment.l(), fontPickerFragment, fontPickerFragment.selectedFont());
        fontPickerFragment.fontAdapter = fontAdapter;
        fontPickerFragment.fontBinding.recyclerView.setAdapter(fontAdapter);
        // The match is checked against the view model's list, not the delivered value. A null list
        // here throws, and every index whose name matches is scrolled to.
        List<FontItem> fonts = fontPickerFragment.fontViewModel.fontsData.d();
        String font = fontPickerFragment.selectedFont();
        for (int i = 0; i < fonts.size(); i++) {
            if (fonts.get(i).name.equals(font)) {
                fontPickerFragment.fontBinding.recyclerView.scrollToPosition(i);
            }
        }
    }

    /**
     * Casts both the target and the buffer, so a buffer that is not of the expected subtype
     * throws.
     */
    @Override // com.applovin.exoplayer2.c.i_2.a_2
    public void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 buffer) {
        ((d_2) this.target).a((k_2) buffer);
    }

    @Override // Continuation
    public Object then(Task task) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
        // trySet calls leave an already-completed source unchanged instead of throwing.
        if (task.isSuccessful()) {
            taskCompletionSource.trySetResult(task.getResult());
            return null;
        }
        // A failed task with no exception, such as a cancelled one, leaves the source incomplete.
        if (task.getException() == null) {
            return null;
        }
        taskCompletionSource.trySetException(task.getException());
        // The continuation's own result is always null; the outcome reaches callers only through
        // the completion source.
        return null;
    }
}
