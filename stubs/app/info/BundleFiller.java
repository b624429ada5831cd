// Stand-in: Google Mobile Ads signal that fills a Bundle (internal)
package app.info;

public interface BundleFiller {
    void fillBundle(Object bundle);
}
