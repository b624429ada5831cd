// Stand-in: glide-webp WebpImage (native libwebp demuxer); reads canvas size, frame count and duration from the WebP RIFF chunks in Java
package com.bumptech.glide.integration.webp;

public final class WebpImage {
    private final int width;
    private final int height;
    private final int frameCount;
    private final int duration;

    private WebpImage(int width, int height, int frameCount, int duration) {
        this.width = width;
        this.height = height;
        this.frameCount = frameCount;
        this.duration = duration;
    }

    /**
     * Only the chunk headers are read here and no frame is decoded, unlike glide-webp, which hands
     * the bytes to native libwebp.
     */
    public static WebpImage create(byte[] data) {
        if (data == null || data.length < 20 || !fourCC(data, 0, "RIFF") || !fourCC(data, 8, "WEBP")) {
            throw new IllegalArgumentException("Not a WebP file");
        }
        int width = 0;
        int height = 0;
        int frames = 0;
        int duration = 0;
        int pos = 12;
        while (pos + 8 <= data.length) {
            int size = le(data, pos + 4, 4);
            int body = pos + 8;
            if (fourCC(data, pos, "VP8X") && body + 10 <= data.length) {
                width = le(data, body + 4, 3) + 1;
                height = le(data, body + 7, 3) + 1;
            } else if (fourCC(data, pos, "ANMF") && body + 16 <= data.length) {
                frames++;
                duration += le(data, body + 12, 3);
            } else if (fourCC(data, pos, "VP8 ") && body + 10 <= data.length && width == 0) {
                width = le(data, body + 6, 2) & 0x3FFF;
                height = le(data, body + 8, 2) & 0x3FFF;
            } else if (fourCC(data, pos, "VP8L") && body + 5 <= data.length && width == 0) {
                int bits = le(data, body + 1, 4);
                width = (bits & 0x3FFF) + 1;
                height = ((bits >> 14) & 0x3FFF) + 1;
            }
            pos = body + size + (size & 1);
        }
        // A still image has no ANMF chunk and counts as one frame.
        return new WebpImage(width, height, Math.max(frames, 1), duration);
    }

    private static boolean fourCC(byte[] data, int pos, String tag) {
        for (int i = 0; i < 4; i++) {
            if (data[pos + i] != tag.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    private static int le(byte[] data, int pos, int bytes) {
        int value = 0;
        for (int i = 0; i < bytes; i++) {
            value |= (data[pos + i] & 0xFF) << (8 * i);
        }
        return value;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getFrameCount() {
        return frameCount;
    }

    public int getDuration() {
        return duration;
    }
}
