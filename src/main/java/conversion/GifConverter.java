/*
 * Turns WebP bytes into a list of whole-canvas frames, each with a duration, off the UI thread.
 * convert starts a thread that calls decodeFrames, then posts the outcome back with
 * Activity.runOnUiThread; progress is reported only on success, as a single 1.0. decodeFrames
 * walks the RIFF chunks, sizes one shared canvas from VP8X and draws each ANMF frame onto it.
 * decodeFrame rewraps a single frame's image chunks as a standalone WebP so BitmapFactory can
 * decode it. If no animation frame is produced, the whole file is decoded as a still image.
 */
package conversion;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import callbacks.BitmapCallback;
import callbacks.ExportProgressListener;
import model.StickerFrame;

/**
 * Splits an (animated) WebP sticker into full-canvas frames for the GIF encoder. The RIFF
 * container is read here; each frame's bitstream is decoded by the platform's WebP decoder and
 * composed onto the canvas following the frame's blend and dispose flags. Runs on a background
 * thread; the frames (a List of StickerFrame) or the failure are reported on the UI thread.
 */
public final class GifConverter {

    /**
     * Returns at once. callback and progressListener are called later on the UI thread, never on
     * the caller's stack.
     */
    public final void convert(final Activity activity, Glide glide, final byte[] webp,
                              final ExportProgressListener progressListener, final BitmapCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<StickerFrame> frames = null;
                try {
                    // A RuntimeException, such as an out-of-range array index from a truncated
                    // chunk, becomes a failure report instead of ending the thread silently.
                    frames = decodeFrames(webp);
                } catch (RuntimeException e) {
                    frames = null;
                }
                final List<StickerFrame> result = frames;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty list also counts as failure, so onSuccess only ever receives at
                        // least one frame.
                        if (result == null || result.isEmpty()) {
                            callback.onFailure();
                        } else {
                            progressListener.onProgress(1.0F);
                            callback.onSuccess(result);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Reads count bytes little-endian, starting from the last byte and shifting each earlier one
     * in below it. For example, bytes 0x10 0x27 0x00 with count 3 give 0x002710 = 10000.
     */
    private static int le(byte[] b, int offset, int count) {
        int value = 0;
        for (int i = count - 1; i >= 0; i--) {
            value = (value << 8) | (b[offset + i] & 0xFF);
        }
        return value;
    }

    /**
     * Chunk tags are four ASCII bytes, so "VP8 " must be compared with its trailing space.
     */
    private static String fourCc(byte[] b, int offset) {
        return new String(b, offset, 4, java.nio.charset.StandardCharsets.US_ASCII);
    }

    static List<StickerFrame> decodeFrames(byte[] data) {
        List<StickerFrame> frames = new ArrayList<>();
        // Input that does not start with RIFF and then WEBP at offset 8 returns before the
        // still-image fallback, so convert reports it as a failure.
        if (data.length < 12 || !"RIFF".equals(fourCc(data, 0)) || !"WEBP".equals(fourCc(data, 8))) {
            return frames;
        }
        int canvasWidth = 0;
        int canvasHeight = 0;
        Bitmap canvasBitmap = null;
        Canvas canvas = null;
        Paint blend = new Paint();
        Paint replace = new Paint();
        replace.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        Paint clear = new Paint();
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        int[] disposeRect = null;
        // Chunks begin after the 12-byte header: the RIFF tag, the file size and the WEBP form
        // type.
        int offset = 12;
        while (offset + 8 <= data.length) {
            String chunk = fourCc(data, offset);
            int size = le(data, offset + 4, 4);
            int payload = offset + 8;
            // A chunk whose declared size runs past the data ends parsing, and any frames
            // collected so far are kept.
            if (payload + size > data.length) {
                break;
            }
            if ("VP8X".equals(chunk)) {
                // VP8X stores width and height minus one as 24-bit fields at payload offsets 4 and
                // 7, so a stored 511 gives a 512-pixel canvas.
                canvasWidth = le(data, payload + 4, 3) + 1;
                canvasHeight = le(data, payload + 7, 3) + 1;
            } else if ("ANMF".equals(chunk) && canvasWidth > 0) {
                // One canvas is reused for every frame, so each frame is drawn over whatever the
                // earlier frames left.
                if (canvasBitmap == null) {
                    canvasBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
                    canvas = new Canvas(canvasBitmap);
                }
                // The previous frame set its dispose flag, so its rectangle is cleared to
                // transparent before this frame is drawn.
                if (disposeRect != null) {
                    canvas.drawRect(disposeRect[0], disposeRect[1], disposeRect[2], disposeRect[3], clear);
                    disposeRect = null;
                }
                // Offsets are stored halved, so a stored x of 5 places the frame at 10 pixels.
                int x = le(data, payload, 3) * 2;
                int y = le(data, payload + 3, 3) * 2;
                int w = le(data, payload + 6, 3) + 1;
                int h = le(data, payload + 9, 3) + 1;
                int duration = le(data, payload + 12, 3);
                // With bit 0x02 set, the frame is drawn with SRC and replaces the pixels beneath
                // it; otherwise it is alpha-blended. Bit 0x01 marks the frame's area for clearing
                // before the next frame.
                int flags = data[payload + 15];
                Bitmap frame = decodeFrame(data, payload + 16, payload + size, w, h);
                if (frame != null) {
                    canvas.drawBitmap(frame, x, y, (flags & 0x02) != 0 ? replace : blend);
                    frame.recycle();
                }
                // The canvas keeps changing, so each frame stores a copy of it. A duration of 0
                // becomes 100, and a frame whose bitstream fails to decode still adds a copy of
                // the unchanged canvas.
                frames.add(new StickerFrame(duration > 0 ? duration : 100, canvasBitmap.copy(Bitmap.Config.ARGB_8888, false)));
                if ((flags & 0x01) != 0) {
                    disposeRect = new int[]{x, y, x + w, y + h};
                }
            }
            // Payloads are padded to an even length, so a 7-byte payload is followed by one pad
            // byte and the next chunk starts at payload + 8.
            offset = payload + size + (size & 1);
        }
        if (frames.isEmpty()) {
            // a still WebP: one frame
            Bitmap still = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (still != null) {
                frames.add(new StickerFrame(100, still));
            }
        }
        return frames;
    }

    /** Wraps the frame's ALPH/VP8/VP8L chunks between start and end into a still WebP and decodes it. */
    private static Bitmap decodeFrame(byte[] data, int start, int end, int width, int height) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        boolean alpha = false;
        int offset = start;
        // Bounded by end, the end of this ANMF payload, so the subchunks of the next frame are
        // never read.
        while (offset + 8 <= end) {
            String chunk = fourCc(data, offset);
            int size = le(data, offset + 4, 4);
            int total = 8 + size + (size & 1);
            if (offset + total > data.length) {
                break;
            }
            if ("ALPH".equals(chunk)) {
                alpha = true;
            }
            // Only image chunks are copied, each with its header and padding; any other subchunk
            // is dropped.
            if ("ALPH".equals(chunk) || "VP8 ".equals(chunk) || "VP8L".equals(chunk)) {
                body.write(data, offset, total);
            }
            offset += total;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunks = body.toByteArray();
        // The RIFF size counts the WEBP tag plus every copied chunk. With alpha it adds 18 for the
        // VP8X chunk: an 8-byte header and a 10-byte payload.
        int riffSize = 4 + chunks.length + (alpha ? 18 : 0);
        out.write('R'); out.write('I'); out.write('F'); out.write('F');
        writeLe(out, riffSize, 4);
        out.write('W'); out.write('E'); out.write('B'); out.write('P');
        // Separate alpha needs the extended format, so when ALPH was seen a VP8X header with alpha
        // flag 0x10 and the frame size minus one goes first.
        if (alpha) {
            out.write('V'); out.write('P'); out.write('8'); out.write('X');
            // 10 is the VP8X payload length: four bytes of flags with 0x10 in the first, then the
            // two 24-bit sizes.
            writeLe(out, 10, 4);
            writeLe(out, 0x10, 4);
            writeLe(out, width - 1, 3);
            writeLe(out, height - 1, 3);
        }
        out.write(chunks, 0, chunks.length);
        byte[] still = out.toByteArray();
        return BitmapFactory.decodeByteArray(still, 0, still.length);
    }

    /**
     * The inverse of le: writes the low count bytes of value, least significant first. For
     * example, 300 with count 3 writes 0x2C 0x01 0x00.
     */
    private static void writeLe(ByteArrayOutputStream out, int value, int count) {
        for (int i = 0; i < count; i++) {
            out.write((value >> (8 * i)) & 0xFF);
        }
    }
}
