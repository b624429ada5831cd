// Stand-in: ML Kit face detector (editor overlay); finds one face where the picture has pixels that
// differ from its edge colour (face.FaceDetector's measure), none on a plain picture; reported on
// the main thread
package facedetection;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public class FaceDetector {
    public static FaceDetector instance;

    public FaceDetectorCallback callback;
    public boolean busy;

    public void prepare() {
    }

    public void detect(Bitmap bitmap) {
        final boolean found = face.FaceDetector.foregroundBounds(bitmap) != null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) {
                return;
            }
            if (found) {
                callback.onFacesFound(Collections.singletonList(new DetectedFace()), 0);
            } else {
                callback.onNoFaces();
            }
        });
    }

    public void stop() {
    }

    public interface FaceDetectorCallback {
        void onNoFaces();

        void onFacesFound(List<DetectedFace> faces, int rotateAngle);

        void onNotInstalled();
    }
}
