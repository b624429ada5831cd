// Stand-in: ML Kit SegmentationMask (a = float buffer, b = width, c = height); made by SegmenterImpl
package ja;

import java.nio.ByteBuffer;

public final class a_2 {
    public final ByteBuffer a;
    public final int b;
    public final int c;

    public a_2(ByteBuffer buffer, int width, int height) {
        a = buffer;
        b = width;
        c = height;
    }
}
