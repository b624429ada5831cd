// Stand-in: Google Mobile Ads FullScreenContentCallback (b = dismissed, c = failed to show, d = shown)
package com.google.gson.internal;

public abstract class k_2 {
    public void b() {
    }

    public void c(w4.a_2 adError) {
    }

    public void d() {
    }
}
