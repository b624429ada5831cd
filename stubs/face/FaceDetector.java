// Stand-in: ML Kit face detector (crop tool); finds no faces, reported on the main thread
package face;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class FaceDetector {
    public FaceDetectorCallback callback;
    public boolean contourMode;

    public void detect(Bitmap bitmap) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onFacesDetected(new ArrayList<DetectedFace>(), 0);
            }
        });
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
