/*
 * Draws a corner for a Material shape as one straight segment from (0, r) to (r, 0), with r the
 * product of the two size arguments.
 */
package app.drawing;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

public final class SineWaveShape extends CornerTreatment {

    @Override
    public void getCornerPath(ShapePath canvas, float angle, float width, float height) {
        float offset = height * width;
        canvas.reset(0, offset, 180, 90);
        // sin 90° is 1 and sin 0° is 0, so the point is (r, 0).
        float x = (float) (Math.sin(Math.toRadians(90)) * height * width);
        float y = (float) (Math.sin(Math.toRadians(0)) * height * width);
        canvas.lineTo(x, y);
    }
}
