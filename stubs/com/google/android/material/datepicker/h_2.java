// Stand-in: R8-outlined helpers that landed in a Material package (layout inflation into a parent, two-part string append)
package com.google.android.material.datepicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class h_2 {
    /** LayoutInflater.from(parent.getContext()).inflate(layout, root, attach) */
    public static View c(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    /** builder.append(first).append(second).toString() */
    public static String d(StringBuilder builder, Object first, Object second) {
        return builder.append(first).append(second).toString();
    }
}
