// Stand-in: awebp (APNG4Android) VP8X chunk; holds the canvas size.
package f4;

public final class CanvasSizeChunk extends Chunk {
    public int width;
    public int height;
}
