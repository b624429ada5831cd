// Stand-in: awebp (APNG4Android) chunk that carries no image data (anything but VP8, VP8L, ALPH).
package f4;

public final class UnknownChunk extends Chunk {
}
