// Stand-in: protobuf-lite builder of ConfigMessage (Google Mobile Ads internals)
package app.info;

public final class ConfigMessageBuilder extends ProtoBuilder {
    public ConfigMessageBuilder() {
        super(ConfigMessage.getDefaultInstance());
    }
}
