/*
 * Builder started from EmptyProto's shared default instance, whichever constructor is used.
 */
package app.info;

public final class EmptyMessage extends ProtoBuilder implements ProtoLike {
    public EmptyMessage() {
        super(EmptyProto.getDefaultInstance());
    }

    public EmptyMessage(BuilderMarker marker) {
        super(EmptyProto.getDefaultInstance());
    }
}
