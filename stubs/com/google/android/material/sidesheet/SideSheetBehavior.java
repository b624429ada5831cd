// Stand-in: Material SideSheetBehavior (newer than the served Material 1.3.0), only the settle runnable j_2 kind 2 reads; never started
package com.google.android.material.sidesheet;

import androidx.customview.widget.ViewDragHelper;

public class SideSheetBehavior {
    public ViewDragHelper i;
    public int h;

    public void s(int state) {
    }

    public static final class c_2 {
        public SideSheetBehavior this$0;
        public boolean b;
        public int a;

        public void a(int state) {
        }
    }
}
