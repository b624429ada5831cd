// Stand-in: protobuf-lite builder constructor marker (Google Mobile Ads internals)
package app.info;

public final class DefaultMarker {
}
