// Stand-in: Google Mobile Ads content listener (internal marker)
package app.info;

public interface ContentListener {
}
