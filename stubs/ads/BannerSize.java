// Stand-in: Google Mobile Ads AdSize (readable name); only BANNER is used
package ads;

public class BannerSize extends w4.h_2 {
    public static final BannerSize BANNER = new BannerSize();
}
