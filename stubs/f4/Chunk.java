// Stand-in: awebp (APNG4Android) RIFF chunk: type (little-endian fourCC), payload size and the
// offset of its header in the stream.
package f4;

public class Chunk {
    public int type;
    public int size;
    public int offset;

    /** The fourCC as read little-endian, so writing it little-endian gives back the four letters. */
    public static int fourCC(String id) {
        return (id.charAt(0) & 0xFF) | (id.charAt(1) & 0xFF) << 8 | (id.charAt(2) & 0xFF) << 16
                | (id.charAt(3) & 0xFF) << 24;
    }
}
