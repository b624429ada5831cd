/*
 * Draws a rounded corner for a Material shape: the path starts at (0, r) and follows a quarter arc
 * from 180 to 270 degrees, with r the product of the two size arguments.
 */
package app.drawing;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

public final class ArcRectShape extends CornerTreatment {

    @Override
    public void getCornerPath(ShapePath canvas, float angle, float width, float height){
        float startAngle = 180;
        float sweepAngle = 90;
        canvas.reset(0, height * width, startAngle, sweepAngle);
        // The bounding square has side 2r, so the arc runs from its left middle (0, r) to its top
        // middle (r, 0), where reset placed the start.
        float offset = 2*height*width;
        float left=0;
        float top=0;
        float right=offset;
        float bottom=offset;
        canvas.addArc(left,top,right,bottom,startAngle,sweepAngle);
    }

}
