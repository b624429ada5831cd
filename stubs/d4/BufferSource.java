// Stand-in: awebp (APNG4Android) byte-buffer reader source; wraps one encoded WebP image.
package d4;

import java.nio.ByteBuffer;

public final class BufferSource {
    public final ByteBuffer buffer;

    public BufferSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }
}
