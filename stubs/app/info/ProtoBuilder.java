// Stand-in: protobuf-lite GeneratedMessageLite.Builder (Google Mobile Ads internals)
package app.info;

public class ProtoBuilder {
    public final ProtoMessage defaultInstance;

    public ProtoBuilder(ProtoMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
