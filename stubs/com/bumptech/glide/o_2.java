// Stand-in: Glide RequestManager under its obfuscated names; builders come from k() so subclasses can supply their own
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.RequestOptions;

import java.util.Collections;

public class o_2 extends RequestManager {
    public final c_2 c;
    public final Context d;

    public o_2(c_2 glide, com.bumptech.glide.manager.h_2 lifecycle, com.bumptech.glide.manager.n_2 treeNode, Context context) {
        // The treeNode argument is ignored and replaced by a node with no descendants, unlike
        // Glide, which uses the node it is given.
        super(glide.glide, lifecycle, Collections::emptySet, context);
        this.c = glide;
        this.d = context;
    }

    /** setRequestOptions */
    public void t(i3.g_2 requestOptions) {
        setRequestOptions(requestOptions.options);
    }

    /** as(resourceClass) */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public n_2 k(Class resourceClass) {
        return new n_2(c, this, resourceClass, d);
    }

    /** asBitmap */
    public n_2 l() {
        n_2 builder = k(Bitmap.class);
        return builder.z_4(new i3.g_2().a(optionsOf(RequestOptions.decodeTypeOf(Bitmap.class))));
    }

    /** asDrawable */
    public n_2 m() {
        return k(Drawable.class);
    }

    /** load(resourceId) */
    public n_2 o(Integer resourceId) {
        return m().F(resourceId);
    }

    /** load(url) */
    public n_2 p(String url) {
        return m().H(url);
    }

    /** load(bytes) */
    public n_2 q(byte[] model) {
        return m().I(model);
    }

    private static i3.g_2 optionsOf(RequestOptions options) {
        i3.g_2 result = new i3.g_2();
        result.options = options;
        return result;
    }
}
