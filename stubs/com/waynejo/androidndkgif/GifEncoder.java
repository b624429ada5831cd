// Stand-in: androidndkgif GifEncoder (JNI); writes a looping GIF89a in Java with a fixed 6x6x6
// colour palette, one transparent index and LZW-compressed frames.
package com.waynejo.androidndkgif;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;

public final class GifEncoder {
    private static final int TRANSPARENT = 255;
    private OutputStream out;
    private int width;
    private int height;

    /** init: opens the file and writes the header, the palette and the loop-forever block. */
    public boolean c(int width, int height, String path) throws FileNotFoundException {
        this.width = width;
        this.height = height;
        out = new BufferedOutputStream(new FileOutputStream(path));
        try {
            writeAscii("GIF89a");
            writeShort(width);
            writeShort(height);
            // Global colour table of 256 entries, 8 bits per channel.
            out.write(new byte[]{(byte) 0xF7, 0, 0});
            for (int i = 0; i < 256; i++) {
                if (i < 216) {
                    out.write(new byte[]{(byte) (i / 36 * 51), (byte) (i / 6 % 6 * 51), (byte) (i % 6 * 51)});
                } else {
                    out.write(new byte[]{0, 0, 0});
                }
            }
            out.write(new byte[]{0x21, (byte) 0xFF, 0x0B});
            writeAscii("NETSCAPE2.0");
            out.write(new byte[]{0x03, 0x01, 0x00, 0x00, 0x00});
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return true;
    }

    /** encodeFrame: appends one frame shown for delayMs milliseconds. */
    public boolean b(Bitmap bitmap, int delayMs) {
        Bitmap frame = bitmap.getWidth() == width && bitmap.getHeight() == height
                ? bitmap : Bitmap.createScaledBitmap(bitmap, width, height, true);
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] indices = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            if ((p >>> 24) < 128) {
                indices[i] = (byte) TRANSPARENT;
            } else {
                int r = ((p >> 16 & 0xFF) * 5 + 127) / 255;
                int g = ((p >> 8 & 0xFF) * 5 + 127) / 255;
                int b = ((p & 0xFF) * 5 + 127) / 255;
                indices[i] = (byte) (r * 36 + g * 6 + b);
            }
        }
        try {
            // Graphic control: restore to background, transparent index set, delay in 1/100 s.
            out.write(new byte[]{0x21, (byte) 0xF9, 0x04, 0x09});
            writeShort(Math.max(2, delayMs / 10));
            out.write(new byte[]{(byte) TRANSPARENT, 0x00, 0x2C});
            writeShort(0);
            writeShort(0);
            writeShort(width);
            writeShort(height);
            out.write(0);
            out.write(8);
            byte[] data = lzw(indices);
            for (int pos = 0; pos < data.length; pos += 255) {
                int len = Math.min(255, data.length - pos);
                out.write(len);
                out.write(data, pos, len);
            }
            out.write(0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return true;
    }

    /** close: writes the trailer and closes the file. */
    public void a() {
        try {
            out.write(0x3B);
            out.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * LZW with 9-bit codes: the table is cleared before it would need 10 bits, so the code size
     * never grows.
     */
    private static byte[] lzw(byte[] indices) {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        int[] acc = new int[2];
        HashMap<Integer, Integer> table = new HashMap<>();
        int next = 258;
        emit(data, acc, 256);
        int prefix = indices[0] & 0xFF;
        for (int i = 1; i < indices.length; i++) {
            int k = indices[i] & 0xFF;
            Integer code = table.get(prefix << 8 | k);
            if (code != null) {
                prefix = code;
                continue;
            }
            emit(data, acc, prefix);
            if (next < 500) {
                table.put(prefix << 8 | k, next++);
            } else {
                emit(data, acc, 256);
                table.clear();
                next = 258;
            }
            prefix = k;
        }
        emit(data, acc, prefix);
        emit(data, acc, 257);
        if (acc[1] > 0) {
            data.write(acc[0] & 0xFF);
        }
        return data.toByteArray();
    }

    /** acc[0] holds pending bits, acc[1] their count; codes are packed least significant first. */
    private static void emit(ByteArrayOutputStream data, int[] acc, int code) {
        acc[0] |= code << acc[1];
        acc[1] += 9;
        while (acc[1] >= 8) {
            data.write(acc[0] & 0xFF);
            acc[0] >>>= 8;
            acc[1] -= 8;
        }
    }

    private void writeShort(int value) throws IOException {
        out.write(value & 0xFF);
        out.write(value >> 8 & 0xFF);
    }

    private void writeAscii(String text) throws IOException {
        for (int i = 0; i < text.length(); i++) {
            out.write(text.charAt(i));
        }
    }
}
