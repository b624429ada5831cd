// Stand-in: Google Mobile Ads NativeAd (a = destroy, c = call to action, d = headline, f = star rating); never loaded
package j5;

public abstract class c_2 {
    public abstract void a();

    public abstract String c();

    public abstract String d();

    public abstract Double f();

    /** OnNativeAdLoadedListener. */
    public interface c_3 {
        void a(c_2 nativeAd);
    }
}
