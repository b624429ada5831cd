/*
 * Subclass of com.bumptech.glide.n_2 whose overrides call the parent and cast the result back to
 * AppRequestBuilder, so a chain begun here keeps this type. G and H route their model through J.
 * The method i sets the field v directly and returns this without calling the parent. clone
 * returns c_5(), so copying takes the same path as that method.
 */
package com.obrara.animatext.stickers_maker;

import android.content.Context;
import android.content.res.Resources;

/**
 * Request builder whose chained calls keep returning this subclass.
 */
public final class AppRequestBuilder<TranscodeType> extends com.bumptech.glide.n_2 {
    /**
     * Passes all four arguments straight to the parent; the Class argument carries TranscodeType.
     */
    public AppRequestBuilder(com.bumptech.glide.c_2 glide, com.bumptech.glide.o_2 requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public com.bumptech.glide.n_2 G(Object source) {
        // Calls J, not super.G, so the parent's own G is not run; the cast holds only if J returns
        // an AppRequestBuilder.
        return (AppRequestBuilder<TranscodeType>) J(source);
    }

    @Override
    public com.bumptech.glide.n_2 H(String source) {
        // H takes the same route as G, with a String model.
        return (AppRequestBuilder<TranscodeType>) J(source);
    }

    @Override
    public com.bumptech.glide.n_2 F(Integer resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.F(resourceId);
    }

    @Override
    public com.bumptech.glide.n_2 I(byte[] model) {
        return (AppRequestBuilder<TranscodeType>) super.I(model);
    }

    @Override
    public AppRequestBuilder<TranscodeType> c_5() {
        return (AppRequestBuilder<TranscodeType>) super.c_5();
    }

    @Override
    public i3.a_2 a(i3.a_2 options) {
        // a delegates to super.z_4, not super.a, so options given through a and through z_4 run
        // the same parent code.
        return (AppRequestBuilder<TranscodeType>) super.z_4(options);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Returns whatever c_5 returns, already cast to this type, instead of the default Object
        // cloning.
        return c_5();
    }

    @Override
    public i3.a_2 d(Class c) {
        return (AppRequestBuilder<TranscodeType>) super.d(c);
    }

    @Override
    public i3.a_2 e(t2.l_2 value) {
        return (AppRequestBuilder<TranscodeType>) super.e(value);
    }

    @Override
    public i3.a_2 f(a3.l_2 value) {
        return (AppRequestBuilder<TranscodeType>) super.f(value);
    }

    @Override
    public i3.a_2 i() {
        // Sets the inherited flag v and returns this same builder, skipping the parent's i;
        // repeated calls leave the same state.
        v = true;
        return this;
    }

    @Override
    public i3.a_2 j() {
        return (AppRequestBuilder<TranscodeType>) super.j();
    }

    @Override
    public i3.a_2 k() {
        return (AppRequestBuilder<TranscodeType>) super.k();
    }

    @Override
    public i3.a_2 l() {
        return (AppRequestBuilder<TranscodeType>) super.l();
    }

    @Override
    public i3.a_2 n(int width, int height) {
        return (AppRequestBuilder<TranscodeType>) super.n(width, height);
    }

    @Override
    public i3.a_2 o() {
        return (AppRequestBuilder<TranscodeType>) super.o();
    }

    @Override
    public i3.a_2 r(r2.g_2 option, Object value) {
        return (AppRequestBuilder<TranscodeType>) super.r(option, value);
    }

    @Override
    public i3.a_2 s(r2.f_2 value) {
        return (AppRequestBuilder<TranscodeType>) super.s(value);
    }

    @Override
    public i3.a_2 t(boolean flag) {
        return (AppRequestBuilder<TranscodeType>) super.t(flag);
    }

    @Override
    public i3.a_2 u(Resources.Theme theme) {
        return (AppRequestBuilder<TranscodeType>) super.u(theme);
    }

    @Override
    public i3.a_2 x() {
        return (AppRequestBuilder<TranscodeType>) super.x();
    }

    @Override
    public com.bumptech.glide.n_2 y(i3.f_2 requestListener) {
        return (AppRequestBuilder<TranscodeType>) super.y(requestListener);
    }

    @Override
    public com.bumptech.glide.n_2 z_4(i3.a_2 requestOptions) {
        return (AppRequestBuilder<TranscodeType>) super.z_4(requestOptions);
    }
}
