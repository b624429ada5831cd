// Stand-in: awebp (APNG4Android) little-endian byte writer backed by a growable ByteBuffer.
package g4;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ByteWriter {
    public ByteBuffer buffer = ByteBuffer.allocate(1024).order(ByteOrder.LITTLE_ENDIAN);

    /** Makes room for at least capacity bytes, keeping what was written. */
    public void reserve(int capacity) {
        if (buffer.capacity() < capacity) {
            ByteBuffer bigger = ByteBuffer.allocate(capacity).order(ByteOrder.LITTLE_ENDIAN);
            buffer.flip();
            bigger.put(buffer);
            buffer = bigger;
        }
    }

    private void ensure(int count) {
        if (buffer.remaining() < count) {
            reserve(Math.max(buffer.capacity() * 2, buffer.position() + count));
        }
    }

    public void writeByte(byte value) {
        ensure(1);
        buffer.put(value);
    }

    /** The awebp writer's putUInt24 under the encoder's name: 3 bytes (VP8X reserved, ANMF x/2, y/2, duration). */
    public void writeUInt16(int value) {
        ensure(3);
        buffer.put((byte) value).put((byte) (value >> 8)).put((byte) (value >> 16));
    }

    /** The awebp writer's put1Based under the encoder's name: a size stored as value - 1 in 3 bytes. */
    public void writeUInt24(int value) {
        value -= 1;
        ensure(3);
        buffer.put((byte) value).put((byte) (value >> 8)).put((byte) (value >> 16));
    }

    public void writeInt(int value) {
        ensure(4);
        buffer.putInt(value);
    }

    /** Writes the characters as single bytes, e.g. a four-character chunk id. */
    public void writeString(String value) {
        ensure(value.length());
        for (int i = 0; i < value.length(); i++) {
            buffer.put((byte) value.charAt(i));
        }
    }

    public int size() {
        return buffer.position();
    }
}
