// Stand-in: awebp (APNG4Android) WebP parser; lists the chunks after the RIFF/WEBP header.
package f4;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import g4.ChunkInput;

public final class ChunkParser {
    private static final int VP8X = Chunk.fourCC("VP8X");
    private static final int VP8 = Chunk.fourCC("VP8 ");
    private static final int VP8L = Chunk.fourCC("VP8L");
    private static final int ALPH = Chunk.fourCC("ALPH");

    public static List<Chunk> parse(ChunkInput input) throws IOException {
        input.reset();
        if (input.readInt() != Chunk.fourCC("RIFF")) {
            throw new IOException("not a RIFF file");
        }
        input.readInt();
        if (input.readInt() != Chunk.fourCC("WEBP")) {
            throw new IOException("not a WebP file");
        }
        List<Chunk> chunks = new ArrayList<>();
        int offset = 12;
        while (input.available() >= 8) {
            int type = input.readInt();
            int size = input.readInt();
            Chunk chunk;
            if (type == VP8X) {
                CanvasSizeChunk canvas = new CanvasSizeChunk();
                // The VP8X flags byte is skipped, so flags such as animation and alpha are lost,
                // unlike awebp's VP8XChunk.
                input.skip(4);
                canvas.width = input.readUInt24() + 1;
                canvas.height = input.readUInt24() + 1;
                input.skip(size - 10);
                chunk = canvas;
            } else {
                // ANIM and ANMF chunks become UnknownChunk here, where awebp builds their own
                // chunk types.
                chunk = (type == VP8 || type == VP8L || type == ALPH) ? new Chunk() : new UnknownChunk();
                input.skip(size);
            }
            // Payloads are padded to an even length.
            if ((size & 1) == 1 && input.available() > 0) {
                input.skip(1);
            }
            chunk.type = type;
            chunk.size = size;
            chunk.offset = offset;
            chunks.add(chunk);
            offset += 8 + size + (size & 1);
        }
        return chunks;
    }
}
