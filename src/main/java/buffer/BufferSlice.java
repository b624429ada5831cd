/*
 * Holds the buffer reference, offset and length taken from a MiniPacket, sharing the packet's
 * ByteBuffer rather than its contents; a null packet fails immediately.
 */
package buffer;

import java.nio.ByteBuffer;
import java.util.Objects;

import packet.MiniPacket;

public final class BufferSlice {
    public final ByteBuffer buffer;
    public final int length;
    public final int offset;

    public BufferSlice(MiniPacket miniPacket) {
        Objects.requireNonNull(miniPacket, "null reference");
        this.buffer = miniPacket.buffer;
        this.offset = miniPacket.offset;
        this.length = miniPacket.length;
    }
}
