// Stand-in: Google Mobile Ads internal service holder (zzt); its exception reporter records nothing
package b5;

public final class s_2 {
    public static final s_2 C = new s_2();
    public final Reporter g = new Reporter();

    public static final class Reporter {
        /** reports an SDK exception: records nothing */
        public void g(Throwable throwable, String where) {
        }
    }
}
