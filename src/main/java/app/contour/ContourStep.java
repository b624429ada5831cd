package app.contour;

/**
 * One step of a traced contour: a move of one pixel to the east, north, west or south, in screen
 * coordinates (y grows downwards).
 */
public enum ContourStep {
    EAST(1, 0), NORTH(0, -1), WEST(-1, 0), SOUTH(0, 1);

    public final int dx;
    public final int dy;

    ContourStep(int dx, int dy) {
        this.dx = dx;
        this.dy = dy;
    }
}
