/*
 * Holds the state of one animated WebP build: canvas size, progress listener, output writer,
 * queued frames, quality and a reusable frame buffer. StickerEncoder fills these fields, writes
 * the headers through writer and calls writeChunk once per copied image chunk.
 */
package app.encoder;

import android.graphics.Bitmap;

import f4.Chunk;

import g4.ByteWriter;
import g4.ChunkInput;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.util.ArrayList;

public final class WebpAnimation {
    public int canvasWidth;
    public int canvasHeight;
    public ProgressListener progress;
    public ByteWriter writer = new ByteWriter();
    public ArrayList frames = new ArrayList<>();
    public int quality = 80;
    public ByteArrayOutputStream frameBuffer = new ByteArrayOutputStream();

    // copies a chunk from the encoded frame into the writer, padded to an even size
    public final void writeChunk(ByteWriter ww, ChunkInput bs, Chunk chunk) throws IOException {
        // bs is rewound and advanced past the chunk's 8-byte header, then the payload is read into
        // the writer's array at its current size and the position moved past it; a 1001-byte chunk
        // takes 8 + 1001 + 1 = 1010 bytes.
        ww.writeInt(chunk.type);
        ww.writeInt(chunk.size);
        bs.reset();
        bs.skip(chunk.offset + 8);
        bs.read(ww.buffer.array(), ww.size(), chunk.size);
        int size = chunk.size;
        ((Buffer) ww.buffer).position(ww.size() + size);
        if ((chunk.size & 1) == 1)
            ww.writeByte((byte) 0x00);
    }

    public static final class Frame {
        public Bitmap bitmap;
        public int x;
        public int y;
        public int duration;
        public boolean blend;
        public boolean dispose;
    }

    /**
     * Declares no methods; StickerEncoder casts the instance to ProgressAdapter to reach the
     * listener.
     */
    public interface ProgressListener {
    }
}
