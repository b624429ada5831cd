/*
 * Builder started from DefaultProto's shared default instance, whichever constructor is used.
 */
package app.info;

public final class DefaultMessage extends ProtoBuilder implements ProtoLike {
    public DefaultMessage() {
        super(DefaultProto.getDefaultInstance());
    }

    public DefaultMessage(DefaultMarker marker) {
        super(DefaultProto.getDefaultInstance());
    }
}
