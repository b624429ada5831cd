// Stand-in: protobuf-lite message with no fields (Google Mobile Ads internals)
package app.info;

public final class DefaultProto extends ProtoMessage {
    private static final DefaultProto DEFAULT_INSTANCE = new DefaultProto();

    public static DefaultProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg) {
        return method == 6 ? DEFAULT_INSTANCE : null;
    }
}
