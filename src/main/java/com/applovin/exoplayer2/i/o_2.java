package com.applovin.exoplayer2.i;

import app.editor.options.ShapeCropAdapter;

/**
 * Shape list listener of the crop bottom nav; c is the EditorCropBottomNav that owns the list.
 */
public final class o_2 implements ShapeCropAdapter.ShapeCropListener {
    public final Object c;

    public o_2(Object c) {
        this.c = c;
    }
}
