// Stand-in: protobuf-lite EnumVerifier (Google Mobile Ads internals)
package app.info;

public final class FlagVerifier {
    public static final FlagVerifier INSTANCE = new FlagVerifier();
}
