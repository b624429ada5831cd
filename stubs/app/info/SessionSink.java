// Stand-in: Google Mobile Ads session sink (internal marker)
package app.info;

public interface SessionSink {
}
