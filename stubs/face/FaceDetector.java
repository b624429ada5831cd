// Stand-in: ML Kit face detector (crop tool); takes the colour of the picture's edge pixels as the
// background and reports one face, the box of the pixels that differ from it (none on a plain
// picture); in contour mode the face carries the ellipse inside that box. Reported on the main thread.
package face;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.geometry.ControlPoint;
import app.geometry.FloatPoint;

public class FaceDetector {
    public FaceDetectorCallback callback;
    public boolean contourMode;

    public void detect(Bitmap bitmap) {
        final List<DetectedFace> faces = new ArrayList<DetectedFace>();
        Rect box = foregroundBounds(bitmap);
        if (box != null) {
            DetectedFace face = new DetectedFace();
            face.bounds = box;
            face.faceCenter = new FloatPoint(box.exactCenterX(), box.exactCenterY());
            if (contourMode) {
                face.contour = new ArrayList<ControlPoint>();
                for (int i = 0; i < 36; i++) {
                    double angle = 2 * Math.PI * i / 36;
                    face.contour.add(new ControlPoint((float) (box.exactCenterX() + box.width() / 2f * Math.cos(angle)),
                            (float) (box.exactCenterY() + box.height() / 2f * Math.sin(angle))));
                }
            }
            faces.add(face);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onFacesDetected(faces, faces.size());
            }
        });
    }

    /** The median colour, channel by channel, of the picture's edge pixels. */
    public static int background(int[] pixels, int width, int height) {
        int[][] channels = new int[4][2 * (width + height)];
        int n = 0;
        for (int y = 0; y < height; y++) {
            int step = y == 0 || y == height - 1 ? 1 : Math.max(1, width - 1);
            for (int x = 0; x < width; x += step, n++) {
                for (int c = 0; c < 4; c++) {
                    channels[c][n] = (pixels[y * width + x] >>> (8 * c)) & 0xFF;
                }
            }
        }
        int color = 0;
        for (int c = 0; c < 4; c++) {
            int[] values = Arrays.copyOf(channels[c], n);
            Arrays.sort(values);
            color |= values[n / 2] << (8 * c);
        }
        return color;
    }

    /** Near 1 where the colour is far from the background, near 0 where it is close. */
    public static float foreground(int color, int background) {
        double distance = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int d = ((color >>> shift) & 0xFF) - ((background >>> shift) & 0xFF);
            distance += d * d;
        }
        return (float) Math.min(1.0, Math.sqrt(distance) / 128.0);
    }

    /** The box of the pixels that differ from the background, or null on a plain picture. */
    public static Rect foregroundBounds(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int background = background(pixels, width, height);
        Rect box = null;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (foreground(pixels[y * width + x], background) > 0.5f) {
                    if (box == null) {
                        box = new Rect(x, y, x + 1, y + 1);
                    } else {
                        box.union(x, y, x + 1, y + 1);
                    }
                }
            }
        }
        return box;
    }

    public void refresh() {
    }

    public void stop() {
    }

    public void release() {
    }

    public interface FaceDetectorCallback {
        void onDetectUnavailable();

        void onFacesDetected(List<DetectedFace> faces, int count);

        void onDetectError();
    }
}
