// Stand-in: javax.inject Provider (Google Mobile Ads internals)
package app.info;

public interface Provider {
    Object get();
}
