// Stand-in: Google Mobile Ads AdLoader.Builder factory task (internal); d() makes a local builder
package c5;

import android.content.Context;

import app.info.o10;

public final class j_2 {
    public final String adUnitId;

    public j_2(n_2 factory, Context context, String adUnitId, o10 adapterFactory) {
        this.adUnitId = adUnitId;
    }

    public final Object d(Context context, boolean remote) {
        return new g0_2();
    }
}
