// Stand-in: protobuf-lite message with no fields (Google Mobile Ads internals)
package app.info;

public final class EmptyProto extends ProtoMessage {
    private static final EmptyProto DEFAULT_INSTANCE = new EmptyProto();

    public static EmptyProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg) {
        return method == 6 ? DEFAULT_INSTANCE : null;
    }
}
