/*
 * Overrides the parent's factory so k builds AppRequestBuilder objects from the inherited fields c
 * and d. l, m and the model methods o, p and q then return that type. t makes sure options
 * reaching the parent are AppRequestOptions.
 */
package com.obrara.animatext.stickers_maker;

import android.content.Context;

/**
 * Request manager that creates {@link AppRequestBuilder} requests and wraps plain options in
 * {@link AppRequestOptions}.
 */
public final class AppRequestManager extends com.bumptech.glide.o_2 {
    public AppRequestManager(com.bumptech.glide.c_2 glide, com.bumptech.glide.manager.h_2 lifecycle, com.bumptech.glide.manager.n_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void t(i3.g_2 requestOptions) {
        // Options of another type are passed through applyOptions on a new AppRequestOptions; ones
        // already of that type go to the parent unchanged.
        super.t(requestOptions instanceof AppRequestOptions ? requestOptions : new AppRequestOptions().applyOptions(requestOptions));
    }

    @Override
    public com.bumptech.glide.n_2 k(Class resourceClass) {
        return new AppRequestBuilder<>(c, this, resourceClass, d);
    }

    @Override
    public com.bumptech.glide.n_2 l() {
        return (AppRequestBuilder) super.l();
    }

    @Override
    public com.bumptech.glide.n_2 m() {
        return (AppRequestBuilder) super.m();
    }

    @Override
    public com.bumptech.glide.n_2 o(Integer resourceId) {
        // o, p and q all start from m() and then set their model, so they share whatever m sets
        // up.
        return (AppRequestBuilder) m().F(resourceId);
    }

    @Override
    public com.bumptech.glide.n_2 p(String imageUrl) {
        return (AppRequestBuilder) m().H(imageUrl);
    }

    @Override
    public com.bumptech.glide.n_2 q(byte[] model) {
        return (AppRequestBuilder) m().I(model);
    }
}
