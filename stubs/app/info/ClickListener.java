// Stand-in: Google Mobile Ads ad click listener (internal marker)
package app.info;

public interface ClickListener {
}
