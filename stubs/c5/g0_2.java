// Stand-in: Google Mobile Ads IAdLoaderBuilder (internal); Z1 = forNativeAd, f3 = withAdListener, G = build
package c5;

import android.os.RemoteException;

import app.info.o40;

public final class g0_2 {
    public o40 nativeListener;
    public u3_2 adListener;

    public final void Z1(o40 listener) throws RemoteException {
        nativeListener = listener;
    }

    public final void f3(u3_2 listener) throws RemoteException {
        adListener = listener;
    }

    public final c3_2 G() throws RemoteException {
        c3_2 loader = new c3_2(new d3_2());
        // Only the ad listener reaches the loader; nativeListener is dropped.
        loader.listener = adListener != null ? adListener.a : null;
        return loader;
    }
}
