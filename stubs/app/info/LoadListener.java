// Stand-in: Google Mobile Ads ad load listener (internal marker)
package app.info;

public interface LoadListener {
}
