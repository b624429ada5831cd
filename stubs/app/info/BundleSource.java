// Stand-in: Google Mobile Ads signal source (internal)
package app.info;

public interface BundleSource {
    int getSdkLevel();

    PendingResult toResult();
}
