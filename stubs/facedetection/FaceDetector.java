// Stand-in: ML Kit face detector (editor overlay); finds no faces, reported on the main thread
package facedetection;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class FaceDetector {
    public static FaceDetector instance;

    public FaceDetectorCallback callback;
    public boolean busy;

    public void prepare() {
    }

    public void detect(Bitmap bitmap) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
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
