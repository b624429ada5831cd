package app.contour;

import java.util.List;

/**
 * A closed contour stored as its start corner and the steps around it. startY is stored with the
 * y axis pointing up (the negated row), so readers negate it back; the steps are in screen
 * coordinates.
 */
public final class Contour {
    public final int startX;
    public final int startY;
    public final List<ContourStep> steps;

    public Contour(int startX, int startY, List<ContourStep> steps) {
        this.startX = startX;
        this.startY = startY;
        this.steps = steps;
    }
}
