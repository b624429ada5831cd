// Stand-in: protobuf-lite builder of SettingsMessage (Google Mobile Ads internals)
package app.info;

public final class SettingsMessageBuilder extends ProtoBuilder {
    public SettingsMessageBuilder() {
        super(SettingsMessage.getDefaultInstance());
    }
}
