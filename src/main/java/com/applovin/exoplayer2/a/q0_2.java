/*
 * Sends the current animation colors, led by the background color, to a WebTextPresenter's web
 * view once a JavaScript function check reports that the function exists; invoke instead treats
 * the target as b_2.a_2 for a_2.h.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;
import com.obrara.animatext.stickers_maker.data.model.animation.AnimationColor;
import com.obrara.animatext.stickers_maker.data.model.animation.Colors;
import com.obrara.animatext.stickers_maker.data.model.color.SettingColor;

import java.util.LinkedList;
import java.util.Objects;

import app.editor2.WebTextPresenter;
import logging.AppLogger;
import web.js.JsBridge;

public final class q0_2 implements p.a_2, JsBridge.BoolResultListener {
    public final Object c;

    @Override
    public final void onResult(String name, boolean exists) {
        WebTextPresenter presenter = (WebTextPresenter) this.c;
        Objects.requireNonNull(presenter);
        String message = "onFunctionExists name: " + name + " exists: " + exists;
        Object[] args = new Object[0];
        AppLogger.tree.log(message, args);
        // Without the function, or without colors in the view model, nothing is sent.
        if (exists && presenter.viewModel.colors.d() != null) {
            Colors colors = presenter.viewModel.colors.d();
            SettingColor color = presenter.viewModel.backgroundColor.d();
            LinkedList<String> list = new LinkedList<>();
            // The background color, when set, comes before the animation colors.
            if (color != null && color.isNotEmpty()) {
                list.add(presenter.formatColor(color.hex));
            }
            // Example: background #FFFFFF and two animation colors give a list of three with the
            // background first, each entry passed through formatColor.
            for (int i = 0; i < colors.getColors().size(); i++) {
                list.add(presenter.formatColor(((AnimationColor) colors.getColors().get(i)).getHexColor()));
            }
            Object[] colorArgs = {list};
            AppLogger.tree.log("setDashColors: %s", colorArgs);
            // An empty background with no animation colors still sends an empty list.
            presenter.webView.setDashColor(list);
        }
    }

    public q0_2(Object target) {
        c = target;
    }

    @Override
    public final void invoke(Object listener) {
        a_2.h((b_2.a_2) c, (b_2) listener);
    }
}
