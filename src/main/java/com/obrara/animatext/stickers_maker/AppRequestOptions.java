/*
 * Subclass of i3.g_2 that overrides each chain method to call the parent and cast the result to
 * AppRequestOptions. applyOptions is a public, non-overriding entry to the parent's a, which
 * AppRequestManager.t uses to wrap options of other types.
 */
package com.obrara.animatext.stickers_maker;

import android.content.res.Resources;

/**
 * Request options whose chained calls keep returning this subclass.
 */
public final class AppRequestOptions extends i3.g_2 {
    public final AppRequestOptions applyOptions(i3.a_2<?> options) {
        // Same body as a below; the cast holds only if super.a returns an AppRequestOptions, such
        // as this instance.
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public i3.a_2 a(i3.a_2<?> options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public i3.a_2 b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public i3.a_2 c_5() {
        return (AppRequestOptions) super.c_5();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // clone calls super.c_5 directly and casts its result, rather than going through this
        // class's c_5.
        return (AppRequestOptions) super.c_5();
    }

    @Override
    public i3.a_2 d(Class c) {
        return (AppRequestOptions) super.d(c);
    }

    @Override
    public i3.a_2 e(t2.l_2 value) {
        return (AppRequestOptions) super.e(value);
    }

    @Override
    public i3.a_2 f(a3.l_2 value) {
        return (AppRequestOptions) super.f(value);
    }

    @Override
    public i3.a_2 i() {
        // Sets the inherited flag v and returns this object without calling the parent's i,
        // matching AppRequestBuilder.i.
        v = true;
        return this;
    }

    @Override
    public i3.a_2 j() {
        return (AppRequestOptions) super.j();

    }

    @Override
    public i3.a_2 k() {
        return (AppRequestOptions) super.k();
    }

    @Override
    public i3.a_2 l() {
        return (AppRequestOptions) super.l();
    }

    @Override
    public i3.a_2 n(int width, int height) {
        return (AppRequestOptions) super.n(width, height);
    }

    @Override
    public i3.a_2 o() {
        return (AppRequestOptions) super.o();
    }

    @Override
    public i3.a_2 r(r2.g_2 option, Object value) {
        return (AppRequestOptions) super.r(option, value);
    }

    @Override
    public i3.a_2 s(r2.f_2 value) {
        return (AppRequestOptions) super.s(value);
    }

    @Override
    public i3.a_2 t(boolean flag) {
        return (AppRequestOptions) super.t(flag);
    }

    @Override
    public i3.a_2 u(Resources.Theme theme) {
        return (AppRequestOptions) super.u(theme);
    }

    @Override
    public i3.a_2 x() {
        return (AppRequestOptions) super.x();
    }
}
