// Stand-in: Google Mobile Ads AdListener (c = onAdFailedToLoad, h = onAdLoaded)
package w4;

public abstract class c_2 {
    public void c(k_2 loadError) {
    }

    public void h() {
    }
}
