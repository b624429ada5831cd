// Stand-in: protobuf-lite message with no fields (Google Mobile Ads internals)
package app.info;

public final class EmptyResultProto extends ProtoMessage {
    private static final EmptyResultProto DEFAULT_INSTANCE = new EmptyResultProto();

    public static EmptyResultProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg) {
        return method == 6 ? DEFAULT_INSTANCE : null;
    }
}
