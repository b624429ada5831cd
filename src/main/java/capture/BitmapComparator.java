package capture;

/**
 * Pixel buffers reused when two captured frames are compared; they are reallocated only when the
 * frame size changes.
 */
public final class BitmapComparator {
    public int cachedSize;
    public int[] pixelsA;
    public int[] pixelsB;
}
