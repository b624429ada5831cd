/*
 * Mutable 2D point with public coordinates and small vector helpers. The static distance, midpoint
 * and difference methods build new points. dot, normalized and subtract only read the receiver,
 * while copyFrom overwrites it, and the copy constructor relies on copyFrom.
 */
package app.geometry;

public class FloatPoint {
    public float x = 0f;
    public float y = 0f;

    public FloatPoint() {}

    public FloatPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public FloatPoint(FloatPoint other) {
        copyFrom(other);
    }

    /**
     * Length of p1 minus p2, so (0,0) and (3,4) give 5.
     */
    public static float distance(FloatPoint p1, FloatPoint p2) {
        FloatPoint d = FloatPoint.difference(p1, p2);
        return (float)Math.sqrt(d.x * d.x + d.y * d.y);
    }

    /**
     * Adds half of p2 minus p1 to p1, so (0,0) and (4,2) give (2,1).
     */
    public static FloatPoint midpoint(FloatPoint p1, FloatPoint p2) {
        FloatPoint half_diff = FloatPoint.difference(p2, p1);
        FloatPoint half_offset = new FloatPoint(half_diff.x / 2, half_diff.y / 2);
        return new FloatPoint(p1.x + half_offset.x, p1.y + half_offset.y);
    }

    public static FloatPoint difference(FloatPoint p1, FloatPoint p2) {
        return new FloatPoint(p1.x - p2.x, p1.y - p2.y);
    }

    public float dot(FloatPoint o) {
        return x * o.x + y * o.y;
    }

    /**
     * A zero-length vector returns (0,0) instead of dividing by zero; (3,4) becomes (0.6,0.8).
     */
    public FloatPoint normalized() {
        FloatPoint out = new FloatPoint();
        float d = (float)Math.sqrt(x * x + y * y);
        if (d != 0) {
            out.x = x / d;
            out.y = y / d;
        }
        return out;
    }

    public void copyFrom(FloatPoint o) {
        x = o.x;
        y = o.y;
    }

    // Operations return new FloatPoint objects without changing the
    // current FloatPoint

    public FloatPoint subtract(FloatPoint o) {
        return new FloatPoint(x - o.x, y - o.y);
    }

    @Override
    public String toString() {
        return "[x:" + x + " y:" + y + "]";
    }
}
