/*
 * Steps forward and backward through a list of control points as a ring, wrapping past either end.
 * Because the constructor goes through setIndex, the first next or previous call returns the
 * starting point itself, and each later call moves one step.
 */
package app.geometry;

import java.util.List;

public final class CircularIndexer {
    public List<ControlPoint> points;
    public int index;
    /* When wrapped is true, the next and prev functions will return the current
     * index without changing it. */
    public boolean wrapped;

    public CircularIndexer(List<ControlPoint> points, int initial) {
        this.points = points;
        setIndex(initial);
    }

    public ControlPoint next() {
        if (!wrapped) {
            index = wrapIndex(index + 1);
        } else {
            wrapped = false;
        }
        return points.get(index);
    }

    public ControlPoint previous() {
        if (!wrapped) {
            index = wrapIndex(index - 1);
        } else {
            wrapped = false;
        }
        return points.get(index);
    }

    public void setIndex(int i) {
        index = wrapIndex(i);
        wrapped = true;
    }

    /**
     * Corrects by only one list length, so the result is a valid index only for i from -size to
     * 2*size-1. With four points, -1 gives 3 and 4 gives 0.
     */
    public int wrapIndex(int i) {
        int n = points.size();
        if (i < 0) {
            i += n;
        } else {
            if (i > n - 1) {
                i -= n;
            }
        }
        return i;
    }
}
