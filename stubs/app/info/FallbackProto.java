// Stand-in: protobuf-lite message with no fields (Google Mobile Ads internals)
package app.info;

public final class FallbackProto extends ProtoMessage {
    private static final FallbackProto DEFAULT_INSTANCE = new FallbackProto();

    public static FallbackProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg) {
        return method == 6 ? DEFAULT_INSTANCE : null;
    }
}
