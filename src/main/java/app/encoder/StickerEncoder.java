/*
 * Builds an animated WebP sticker from text frames and an optional image, then writes it and
 * preview images to files. encode rotates the frame list for three animation types and composes
 * each frame onto a 512x512 canvas via scaleForPosition, fitBitmap and combine. Each composed
 * frame is queued in a WebpAnimation. It then writes the RIFF, VP8X and ANIM headers into that
 * object's writer, encodes each frame, parses the result into chunks, wraps them in an ANMF chunk
 * and patches the RIFF size last. Both the frame encoding and the extra image files switch on
 * App.webpLoadFailed.
 */
package app.encoder;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Build;
import android.util.Log;

import com.obrara.animatext.stickers_maker.App;
import com.obrara.animatext.stickers_maker.data.model.ImagePosition;
import com.obrara.animatext.stickers_maker.data.model.animation.AnimationType;

import logging.AppLogger;

import f4.CanvasSizeChunk;
import f4.Chunk;
import f4.ChunkParser;
import f4.UnknownChunk;

import g4.ChunkInput;

import d4.BufferSource;

import n6.BitmapCodec;

import callbacks.ExportProgressListener;

import t0.ProgressAdapter;

import model.StickerFrame;

import util.AppContextHolder;

import view.ext.StringUtils;

import xd.BitmapUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class StickerEncoder {
    /**
     * Set to the number of input frames on each encode and used as the bound of the composing
     * loop.
     */
    public int frameCount;

    public final byte[] encode(Activity activity,
                               List<StickerFrame> stickerFrames,
                               Bitmap imageBitmap,
                               AnimationType animation,
                               String fileName,
                               String previewFileName,
                               ImagePosition imagePosition,
                               int quality,
                               ExportProgressListener progressListener) throws IOException {
        // An empty frame list yields an empty array, and no files are written.
        if (stickerFrames.isEmpty()) {
            return new byte[0];
        }
        final WebpAnimation encoder = new WebpAnimation();
        encoder.quality = quality;
        frameCount = stickerFrames.size();
        final ArrayList<StickerFrame> reordedFrames = new ArrayList<>();
        if (animation != AnimationType.ARROW && animation != AnimationType.BLOWING_DRAGON && animation != AnimationType.GLADOS)
            reordedFrames.addAll(stickerFrames);
        else {
            // The last frame is moved to the front: with frames A, B, C the list becomes C, A, B,
            // C, and removing index 3 leaves C, A, B.
            reordedFrames.add(stickerFrames.get(frameCount - 1));
            reordedFrames.addAll(stickerFrames);
            reordedFrames.remove(frameCount);
        }
        final ArrayList<Bitmap> stickerBitmaps = new ArrayList<>();
        Bitmap bgbitmap;
        Bitmap bitmap;
        if (imageBitmap != null) {
            bgbitmap = scaleForPosition(imagePosition, imageBitmap);
        } else {
            // Without an image, an empty 512x512 ARGB bitmap is used as background, so each
            // position keeps the same layout.
            bgbitmap = Bitmap.createBitmap(512, 512,
                    Bitmap.Config.ARGB_8888);
            bgbitmap = scaleForPosition(imagePosition, bgbitmap);
        }
        for (int frameNr = 0; frameNr < frameCount; frameNr++) {
            StickerFrame frame = reordedFrames.get(frameNr);
            Bitmap mBitmapFont = frame.bitmap;
            // The offsets pair with the background sizes from scaleForPosition: TOP puts the
            // 358-pixel image at the top and the text at y 358, BOTTOM draws the image at y 154
            // and the text at y 0, and the SMALL variants use a 154-pixel image with the split at
            // 154 or 358.
            if (imagePosition == ImagePosition.TOP) {
                bitmap = combine(bgbitmap, mBitmapFont, 0.0f, 358.0f);
            } else if (imagePosition == ImagePosition.TOP_SMALL) {
                bitmap = combine(bgbitmap, mBitmapFont, 0.0f, 154.0f);
            } else if (imagePosition == ImagePosition.BOTTOM) {
                bitmap = combine(bgbitmap, mBitmapFont, 154.0f, 0.0f);
            } else if (imagePosition == ImagePosition.BOTTOM_SMALL) {
                bitmap = combine(bgbitmap, mBitmapFont, 358.0f, 0.0f);
            } else {
                // Any other position, null included, draws the 512x512 background and the text
                // frame both at the origin.
                bitmap = Bitmap.createBitmap(bgbitmap.getWidth(), bgbitmap.getHeight(), bgbitmap.getConfig());
                Canvas stickerFrame = new Canvas(bitmap);
                Matrix bgtoCanvas = new Matrix();
                stickerFrame.drawBitmap(bgbitmap, bgtoCanvas, null);
                Matrix centretoCanvas = new Matrix();
                stickerFrame.drawBitmap(mBitmapFont, centretoCanvas, null);
            }
            stickerBitmaps.add(bitmap);
            WebpAnimation.Frame frame1 = new WebpAnimation.Frame();
            frame1.bitmap = bitmap;
            frame1.x = 0;
            frame1.y = 0;
            frame1.duration = frame.duration;
            frame1.blend = false;
            frame1.dispose = true;
            encoder.frames.add(frame1);
            // The canvas grows to the largest frame seen.
            encoder.canvasWidth = Math.max(encoder.canvasWidth, frame1.bitmap.getWidth());
            encoder.canvasHeight = Math.max(encoder.canvasHeight, frame1.bitmap.getHeight());
        }
        encoder.progress = new ProgressAdapter(progressListener);
        // RIFF/WEBP header with the VP8X and ANIM chunks; the RIFF size is patched at the end
        encoder.writer.reserve(10000000);
        encoder.writer.writeString("RIFF");
        encoder.writer.writeInt(4);
        encoder.writer.writeString("WEBP");
        encoder.writer.writeString("VP8X");
        encoder.writer.writeInt(10);
        // Flag byte 0x12 sets the alpha (0x10) and animation (0x02) bits of the VP8X header.
        encoder.writer.writeByte((byte) 0x12);
        encoder.writer.writeUInt16(0);
        encoder.writer.writeUInt24(encoder.canvasWidth);
        encoder.writer.writeUInt24(encoder.canvasHeight);
        encoder.writer.writeString("ANIM");
        encoder.writer.writeInt(6);
        // ANIM payload: a four-byte background colour of 0 and a two-byte loop count of 0, which
        // the WebP format treats as looping forever.
        encoder.writer.writeInt(0);
        encoder.writer.writeByte((byte) 0x00);
        encoder.writer.writeByte((byte) 0x00);
        int currentFrame = 0;

        for (WebpAnimation.Frame frame2 : (ArrayList<WebpAnimation.Frame>) encoder.frames) {
            WebpAnimation.ProgressListener progress = encoder.progress;
            currentFrame++;
            // Progress is reported before each frame is encoded: with 4 frames the listener gets
            // 0.25, 0.5, 0.75 and 1.0.
            float fraction = (float) currentFrame / encoder.frames.size();
            ExportProgressListener listener = (ExportProgressListener) ((ProgressAdapter) progress).progressListener;
            AppLogger.instance.log("onProgress Change " + fraction);
            listener.onProgress(fraction);
            // frameBuffer is shared across frames, so it is cleared before each use.
            encoder.frameBuffer.reset();
            // Recycled bitmaps are skipped without the error log.
            if (!frame2.bitmap.isRecycled()) {
                encodeFrame:
                {
                    ByteBuffer buffer;
                    if (App.webpLoadFailed) {
                        // A failed compress breaks out of the block to the error log, and the
                        // frame is left out of the file.
                        if (!frame2.bitmap.compress(Bitmap.CompressFormat.WEBP, encoder.quality, encoder.frameBuffer)) {
                            break encodeFrame;
                        }
                        buffer = ByteBuffer.wrap(encoder.frameBuffer.toByteArray(), 0, encoder.frameBuffer.size());
                    } else {
                        Bitmap frameBitmap = frame2.bitmap;
                        int frameQuality = encoder.quality;
                        // The raw pixel bytes go out with width, height, a row stride of byteCount
                        // / height and the quality; a 512x512 ARGB_8888 bitmap gives 1048576 bytes
                        // and a stride of 2048.
                        int byteCount = frameBitmap.getByteCount();
                        ByteBuffer byteBuffer = ByteBuffer.allocate(byteCount);
                        frameBitmap.copyPixelsToBuffer(byteBuffer);
                        byte[] bytes = byteBuffer.array();
                        int frameHeight = frameBitmap.getHeight();
                        byte[] encoded = com.bumptech.glide.e_2.a(bytes, frameBitmap.getWidth(), frameHeight, byteCount / frameHeight, frameQuality);
                        buffer = ByteBuffer.wrap(encoded, 0, encoded.length);
                    }

                    // Both branches yield a buffer that is parsed as RIFF chunks; chunkInput is
                    // kept because writeChunk rereads the payloads from it.
                    ChunkInput chunkInput = new ChunkInput(new BufferSource(buffer));

                    try {
                        List<Chunk> chunks = ChunkParser.parse(chunkInput);
                        int width = frame2.bitmap.getWidth();
                        int height = frame2.bitmap.getHeight();
                        // ANMF payload size: 16 header bytes plus the frame's image chunks
                        int offset = 16;

                        for (Chunk chunk : chunks) {
                            // A canvas size chunk replaces the bitmap dimensions for the ANMF
                            // header and is not copied; unknown chunks are neither counted nor
                            // copied.
                            if (chunk instanceof CanvasSizeChunk) {
                                width = ((CanvasSizeChunk) chunk).width;
                                height = ((CanvasSizeChunk) chunk).height;
                            } else if (!(chunk instanceof UnknownChunk)) {
                                // Each copied chunk adds its 8-byte header and payload, rounded up
                                // to even: 16 plus a 1001-byte chunk gives 1025, padded to 1026.
                                offset = chunk.size + 8 + offset;
                                offset = (offset & 1) + offset;
                            }
                        }

                        encoder.writer.writeInt(Chunk.fourCC("ANMF"));
                        encoder.writer.writeInt(offset);
                        // Offsets are stored halved, as the ANMF layout requires.
                        encoder.writer.writeUInt16(frame2.x / 2);
                        encoder.writer.writeUInt16(frame2.y / 2);
                        encoder.writer.writeUInt24(width);
                        encoder.writer.writeUInt24(height);
                        encoder.writer.writeUInt16(frame2.duration);
                        // Frames built here always have blend false and dispose true, so the flag
                        // byte is 0x01.
                        int blendFlag = frame2.blend ? 2 : 0;
                        encoder.writer.writeByte((byte) ((frame2.dispose ? 1 : 0) | blendFlag));
                        // The same filter as the size loop is used, so the bytes written match the
                        // declared ANMF size.
                        for (Chunk chunk : chunks) {
                            if (chunk instanceof CanvasSizeChunk) {
                                continue;
                            }
                            if (chunk instanceof UnknownChunk) {
                                continue;
                            }
                            encoder.writeChunk(encoder.writer, chunkInput, chunk);
                        }
                        // Success skips the error log below; an IOException falls through to it.
                        continue;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                Log.e("f", "error in encode frame");
            }
        }

        // patch the RIFF size
        byte[] dd = encoder.writer.buffer.array();
        // The RIFF size leaves out the 8-byte RIFF header and is stored little-endian: a
        // 30000-byte output stores 29992 at bytes 4 to 7.
        int size = encoder.writer.size();
        size -= 8;
        dd[4] = (byte) (size & 255);
        dd[5] = (byte) (size >> 8 & 255);
        dd[6] = (byte) (size >> 16 & 255);
        dd[7] = (byte) (size >> 24 & 255);
        // Only the written part of the reserved buffer is copied into the returned array.
        ByteBuffer result = ByteBuffer.allocate(encoder.writer.size());
        result.put(dd, 0, encoder.writer.size());
        byte[] webpBytes = result.array();
        // AppContextHolder is created from the activity before the first file write if none exists
        // yet.
        if (AppContextHolder.instance == null)
            AppContextHolder.instance = new AppContextHolder(activity);
        try {
            // A write failure is only printed; the bytes are still returned.
            String anim = StringUtils.replaceSuffix(fileName, "gif", "webp");
            AppContextHolder.writeFile(anim, webpBytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String pngFileName = StringUtils.replaceSuffix(fileName, ".webp", ".png");
        // Without an image, the preview is the first reordered text frame rather than a composed
        // one.
        Bitmap previewBitmap = reordedFrames.get(0).bitmap;
        int pngQuality = 100;
        if (imageBitmap != null) {
            // the first composed frame becomes the preview
            Bitmap imagePreview = fitBitmap(stickerBitmaps.get(0), 96, 96, false);
            previewBitmap = imagePreview;
            // export the image itself under previewFileName
            int w = imageBitmap.getWidth();
            int h = imageBitmap.getHeight();
            // The image is exported at its own size.
            if (App.webpLoadFailed) {
                File previewFile = AppContextHolder.fileFor(previewFileName);
                FileOutputStream out = new FileOutputStream(previewFile);
                Bitmap scaled = Bitmap.createScaledBitmap(imageBitmap, w, h, true);
                quality = 100;
                // From API 30 the lossy WebP format is chosen explicitly.
                boolean lossy = Build.VERSION.SDK_INT >= 30;
                // lower the quality until the file is at most 50kb
                while (true) {
                    if (lossy)
                        scaled.compress(Bitmap.CompressFormat.WEBP_LOSSY, quality, out);
                    else
                        scaled.compress(Bitmap.CompressFormat.WEBP, quality, out);
                    long outSize = out.getChannel().size();
                    // Starting at 100 and stepping down by 5, the loop ends at quality 5 at the
                    // latest, the first value below 10; reopening the stream truncates the file
                    // before the next attempt.
                    if (outSize <= 51200 || quality < 10)
                        break;
                    out.close();
                    out = new FileOutputStream(previewFile);
                    quality -= 5;
                    lossy = Build.VERSION.SDK_INT >= 30;
                }
                out.close();
            } else {
                AppContextHolder.writeFile(previewFileName, BitmapCodec.toBytes(imageBitmap));
            }
        }
        // The PNG preview uses the same shrinking loop with a 46080-byte limit, and both branches
        // return the WebP bytes.
        if (App.webpLoadFailed) {
            File pngFile = AppContextHolder.fileFor(pngFileName);
            FileOutputStream pngOut = new FileOutputStream(pngFile);
            Bitmap scaledPreview = Bitmap.createScaledBitmap(previewBitmap, 96, 96, true);
            // lower the quality until the png is under 45kb
            while (true) {
                scaledPreview.compress(Bitmap.CompressFormat.PNG, pngQuality, pngOut);
                if (pngOut.getChannel().size() < 46080 || pngQuality < 10)
                    break;
                pngOut.close();
                pngOut = new FileOutputStream(pngFile);
                pngQuality -= 5;
            }
            pngOut.close();
            return webpBytes;
        }
        AppContextHolder.writeFile(pngFileName, BitmapCodec.toBytes(Bitmap.createScaledBitmap(previewBitmap, 96, 96, true)));
        return webpBytes;
    }

    public final Bitmap combine(Bitmap bgbitmap, Bitmap bitmap,
                                float xOffset, float yOffset) {
        // The result is always 512x512; the background is centred horizontally by integer
        // division, so a 358-wide image starts at x 77 and a 154-wide one at x 179. xOffset is
        // used as the background's y and yOffset as the text's y.
        Bitmap result = Bitmap.createBitmap(512, 512,
                Bitmap.Config.ARGB_8888);
        Canvas stickerFrame = new Canvas(result);
        float bgx = (stickerFrame.getWidth() - bgbitmap.getWidth()) / 2;
        stickerFrame.drawBitmap(bgbitmap, bgx, xOffset, null);
        stickerFrame.drawBitmap(bitmap, 0, yOffset, null);
        return result;
    }

    /**
     * TOP and BOTTOM fit into 358x358, the SMALL positions into 154x154, and any other position,
     * null included, fills 512x512 as a background.
     */
    public final Bitmap scaleForPosition(ImagePosition imagePosition, Bitmap bitmap) {
        if (imagePosition != ImagePosition.TOP) {
            if (imagePosition == ImagePosition.TOP_SMALL) {
                return this.fitBitmap(bitmap, 154, 154, false);
            }
            if (imagePosition != ImagePosition.BOTTOM) {
                if (imagePosition != ImagePosition.BOTTOM_SMALL) {
                    return this.fitBitmap(bitmap, 512, 512, true);
                }
                return this.fitBitmap(bitmap, 154, 154, false);
            }
        }
        return this.fitBitmap(bitmap, 358, 358, false);
    }

    /**
     * Returns a width x height bitmap with the source scaled by BitmapUtils to the larger
     * requested side and centred; whatever overflows is cut off by the canvas.
     */
    public final Bitmap fitBitmap(Bitmap bitmap, int width, int height, boolean isBackground) {
        Bitmap result = Bitmap.createBitmap(width, height, bitmap.getConfig());
        int bitmapWidth = width > height ? width : height;
        int[] dimensions = BitmapUtils.scaledDimensions(bitmap, bitmapWidth);
        int newWidth = dimensions[0];
        int newHeight = dimensions[1];
        // backgrounds are enlarged so that their shorter side is at least 480
        if (isBackground && (newWidth < 480 || newHeight < 480))
            if (newWidth > newHeight) {
                // Example: 512x300 becomes 819x480, since 512 * 480 / 300 is 819 in integer
                // division.
                newWidth = newWidth * 480 / newHeight;
                newHeight = 480;
            } else {
                newHeight = newHeight * 480 / newWidth;
                newWidth = 480;
            }
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
        Canvas stickerFrame = new Canvas(result);
        Matrix bgtoCanvas = new Matrix();
        stickerFrame.drawBitmap(result, bgtoCanvas, null);
        // Centring uses half the size difference, so an 819-wide image on a 512 canvas starts at x
        // -153.5 and loses equal margins on both sides.
        stickerFrame.drawBitmap(scaledBitmap, (float) (0.5 * (double) width - 0.5 * (double) newWidth), (float) (0.5 * (double) height - 0.5 * (double) newHeight), null);
        return result;
    }

}
