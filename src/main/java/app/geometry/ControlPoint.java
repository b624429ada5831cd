/*
 * Extends the float point with saved anchor and handle coordinates and a lock flag. The static
 * helpers move point coordinates to and from flat float arrays so that matrix mapping can work on
 * them, with point k in slots 2k and 2k+1. boundsOf scans the points into a box and returns it
 * with its centre.
 */
package app.geometry;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class ControlPoint extends FloatPoint {
    public float anchorX = 0;
    public float anchorY = 0;
    public float handleX = 0;
    public float handleY = 0;

    public boolean locked = false;

    public ControlPoint() {
        super(0, 0);
    }

    public ControlPoint(float x, float y) {
        super(x, y);
    }

    /**
     * Copies only the position, so anchor and handle stay at 0 and the point is unlocked.
     */
    public ControlPoint(FloatPoint other) {
        super(other);
    }

    /**
     * Unlike the FloatPoint copy constructor, also copies the anchor, the handle and the lock
     * flag.
     */
    public ControlPoint(ControlPoint other) {
        super(other);
        anchorX = other.anchorX;
        anchorY = other.anchorY;
        handleX = other.handleX;
        handleY = other.handleY;
        locked = other.locked;
    }

    /**
     * j is an exclusive end in the array and i advances two floats per point, so i=0 and j=6 yield
     * three points from a[0] to a[5].
     */
    public static List<ControlPoint> pointsFromArray(float[] a, int i, int j) {
        ArrayList<ControlPoint> out = new ArrayList<>();
        while (i < j) {
            out.add(new ControlPoint(a[i], a[i + 1]));
            i += 2;
        }
        return out;
    }

    /**
     * Records the current position as the anchor, so later moves can be compared with it.
     */
    public void saveAnchor() {
        anchorX = x;
        anchorY = y;
    }

    /**
     * Always writes from slot 0, so a needs at least two floats per point.
     */
    public static void writePointsToArray(ControlPoint[] cPoints, float[] a) {
        int i = 0;
        int j = 0;
        while (i < cPoints.length) {
            ControlPoint p = cPoints[i];
            a[j] = p.x;
            a[j + 1] = p.y;
            i++;
            j += 2;
        }
    }

    /**
     * Unlike writePointsToArray, starts writing at offset i, so several lists can share one
     * buffer.
     */
    public static void writeListToArray(List<ControlPoint> cPoints, float[] a, int i) {
        for (int j = 0; j < cPoints.size(); j++) {
            ControlPoint p = cPoints.get(j);
            a[i] = p.x;
            a[i + 1] = p.y;
            i += 2;
        }
    }

    /**
     * Reverses writePointsToArray, overwriting x and y of the existing points in place instead of
     * creating new ones.
     */
    public static void readPointsFromArray(ControlPoint[] cPoints, float[] a) {
        int i = 0;
        int j = 0;
        while (i < cPoints.length) {
            ControlPoint p = cPoints[i];
            p.x = a[j];
            p.y = a[j + 1];
            i++;
            j += 2;
        }
    }

    public static Bounds boundsOf(List<ControlPoint> points) {
        // Left and top start at 1e8 and right and bottom at 0, and each point can only widen the
        // box from there. An empty list returns these starting values unchanged.
        RectF bounds = new RectF(1.0E8f, 1.0E8f, 0, 0);
        for (ControlPoint p : points) {
            if (p.x < bounds.left) bounds.left = p.x;
            if (p.x > bounds.right) bounds.right = p.x;
            if (p.y < bounds.top) bounds.top = p.y;
            if (p.y > bounds.bottom) bounds.bottom = p.y;
        }
        // The centre is the middle of the box; a box from (2,4) to (6,10) gives (4,7).
        FloatPoint c = new FloatPoint(
                (bounds.left + bounds.right) / 2,
                (bounds.top + bounds.bottom) / 2);
        return new Bounds(bounds, c);
    }

    @Override
    public String toString() {
        return x + ", " + y;
    }

    /**
     * Pairs the computed box with its centre so boundsOf can return both at once.
     */
    public static final class Bounds {
        public RectF bounds;
        public FloatPoint center;

        public Bounds(RectF bounds, FloatPoint center) {
            this.bounds = bounds;
            this.center = center;
        }
    }
}
