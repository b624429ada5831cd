// Stand-in: Google Mobile Ads MobileAds internal singleton; c() returns it, nothing starts
package c5;

public final class t2_2 {
    private static final t2_2 INSTANCE = new t2_2();

    public static t2_2 c() {
        return INSTANCE;
    }
}
