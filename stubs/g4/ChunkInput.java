// Stand-in: awebp (APNG4Android) little-endian reader over a BufferSource, with reset and skip.
package g4;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import d4.BufferSource;

public final class ChunkInput {
    private final ByteBuffer data;

    public ChunkInput(BufferSource source) {
        data = source.buffer.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        data.mark();
    }

    public void reset() {
        data.reset();
    }

    public long skip(long count) throws IOException {
        if (count > data.remaining()) {
            throw new IOException("skip past end of data");
        }
        data.position(data.position() + (int) count);
        return count;
    }

    public int read(byte[] dst, int offset, int length) throws IOException {
        if (length > data.remaining()) {
            throw new IOException("read past end of data");
        }
        data.get(dst, offset, length);
        return length;
    }

    public int readInt() throws IOException {
        if (data.remaining() < 4) {
            throw new IOException("read past end of data");
        }
        return data.getInt();
    }

    public int readUInt24() throws IOException {
        if (data.remaining() < 3) {
            throw new IOException("read past end of data");
        }
        return (data.get() & 0xFF) | (data.get() & 0xFF) << 8 | (data.get() & 0xFF) << 16;
    }

    public int available() {
        return data.remaining();
    }
}
