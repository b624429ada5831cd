// Stand-in: ML Kit selfie segmenter; process() answers a confidence mask of the picture's size, near 1
// where a pixel's colour is far from the picture's edge colour and near 0 where it is close
// (face.FaceDetector's measure)
package com.google.mlkit.vision.segmentation.internal;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.ByteBuffer;

import face.FaceDetector;

public class SegmenterImpl {
    public SegmenterImpl(Object mlKitContext, la.a_2 options) {
    }

    /** process(image). */
    public Task<ja.a_2> x(da.a_2 image) {
        Bitmap bitmap = image.bitmap;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int background = FaceDetector.background(pixels, width, height);
        ByteBuffer mask = ByteBuffer.allocate(4 * pixels.length);
        for (int pixel : pixels) {
            mask.putFloat(FaceDetector.foreground(pixel, background));
        }
        mask.rewind();
        return Tasks.forResult(new ja.a_2(mask, width, height));
    }
}
