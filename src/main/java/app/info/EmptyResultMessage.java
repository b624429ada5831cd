/*
 * Builder started from EmptyResultProto's shared default instance, whichever constructor is used.
 */
package app.info;

public final class EmptyResultMessage extends ProtoBuilder implements ProtoLike {
    public EmptyResultMessage() {
        super(EmptyResultProto.getDefaultInstance());
    }

    public EmptyResultMessage(BuilderMarker marker) {
        super(EmptyResultProto.getDefaultInstance());
    }
}
