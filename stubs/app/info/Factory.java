// Stand-in: Dagger Factory (Google Mobile Ads internals)
package app.info;

public interface Factory extends Provider {
}
