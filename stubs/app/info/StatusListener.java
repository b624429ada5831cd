// Stand-in: Google Mobile Ads status listener (internal marker)
package app.info;

public interface StatusListener {
}
