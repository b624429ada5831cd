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

    public void writeUInt16(int value) {
        ensure(2);
        buffer.put((byte) value).put((byte) (value >> 8));
    }

    public void writeUInt24(int value) {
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
