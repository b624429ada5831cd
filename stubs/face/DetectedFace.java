// Stand-in: face detection result (box, contour, centers), filled by face.FaceDetector
package face;

import android.graphics.Rect;
import android.graphics.RectF;

import java.util.List;

import app.geometry.ControlPoint;
import app.geometry.FloatPoint;

public class DetectedFace {
    public Rect bounds;
    public RectF box;
    public FloatPoint offset;
    public FloatPoint faceCenter;
    public FloatPoint contourCenter;
    public List<ControlPoint> contour;
}
