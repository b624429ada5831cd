// Stand-in: a byte buffer view (buffer, offset, length) handed to BufferSlice
package packet;

import java.nio.ByteBuffer;

public class MiniPacket {
    public final ByteBuffer buffer;
    public final int offset;
    public final int length;

    public MiniPacket(ByteBuffer buffer, int offset, int length) {
        this.buffer = buffer;
        this.offset = offset;
        this.length = length;
    }
}
