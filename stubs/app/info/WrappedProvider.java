// Stand-in: Google Mobile Ads wrapped provider (internal)
package app.info;

public interface WrappedProvider {
    Object get();
}
