/*
 * Extends Android's Matrix with helpers that map control points in place, or map one point into a
 * new point. The list and array helpers flatten coordinates into a float buffer supplied by the
 * caller, which needs two floats per point, then run mapPoints and copy the results back. getScale
 * reuses the values field as scratch space.
 */
package app.geometry;

import android.graphics.Matrix;

import java.util.List;

/**
 * Wrapper for Matrix with some extra convenience methods.
 *
 */
public final class TransformMatrix extends Matrix {
    public float[] values = new float[9];

    public TransformMatrix() {
        super();
    }

    public TransformMatrix(TransformMatrix other) {
        super(other);
    }

    /**
     * Returns only the x scale entry; once rotation or skew is applied, this entry alone is not
     * the overall scale.
     */
    public float getScale() {
        getValues(values);
        return values[MSCALE_X];
    }

    /**
     * tmp must hold at least twice as many floats as there are points.
     */
    public void transformPoints(ControlPoint[] points, float[] tmp) {
        ControlPoint.writePointsToArray(points, tmp);
        mapPoints(tmp);
        ControlPoint.readPointsFromArray(points, tmp);
    }

    /**
     * ControlPoint has no list-reading counterpart to writeListToArray, so the mapped pairs are
     * copied back into the list here.
     */
    public void transformPointList(List<ControlPoint> points, float[] tmp) {
        ControlPoint.writeListToArray(points, tmp, 0);
        mapPoints(tmp);
        int i = 0;
        for (int j = 0; j < points.size(); j++) {
            ControlPoint controlPoint = points.get(j);
            controlPoint.x = tmp[i];
            controlPoint.y = tmp[i + 1];
            i += 2;
        }
    }

    /**
     * Allocates a fresh two-float array on each call and leaves the input point unchanged.
     */
    public FloatPoint mapPoint(FloatPoint point) {
        float[] mapPoints = { point.x, point.y };
        mapPoints(mapPoints);
        return new FloatPoint(mapPoints[0], mapPoints[1]);
    }
}
