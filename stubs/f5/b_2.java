// Stand-in: Google Mobile Ads InterstitialAdLoadCallback (f = loaded, e = failed)
package f5;

public abstract class b_2 {
    public void f(Object ad) {
    }

    public void e(w4.k_2 loadError) {
    }
}
