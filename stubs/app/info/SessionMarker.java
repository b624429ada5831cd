// Stand-in: Google Mobile Ads constructor marker (internal)
package app.info;

public final class SessionMarker {
}
