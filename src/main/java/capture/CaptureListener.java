package capture;

import android.graphics.Bitmap;

/**
 * Receives one captured frame of the web preview.
 */
public interface CaptureListener {
    void onCaptured(Bitmap bitmap);
}
