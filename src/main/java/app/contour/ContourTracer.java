package app.contour;

import java.util.ArrayList;

/**
 * Marching squares: traces the outline of the first shape (first nonzero cell in row-major order)
 * of a width x height mask. Contour corners lie between pixels, so corner (x, y) is the top-left
 * corner of pixel (x, y).
 */
public final class ContourTracer {
    private final int width;
    private final int height;
    private final byte[] data;

    public ContourTracer(int width, int height, byte[] data) {
        this.width = width;
        this.height = height;
        this.data = data;
    }

    /** Returns the contour of the first shape, or null when the mask is empty. */
    public Contour trace() {
        int size = Math.min(data.length, width * height);
        for (int i = 0; i < size; i++) {
            if (data[i] != 0) {
                return trace(i % width, i / width);
            }
        }
        return null;
    }

    private Contour trace(int startX, int startY) {
        int initial = value(startX, startY);
        if (initial == 0 || initial == 15) {
            throw new IllegalArgumentException("Supplied initial coordinates (" + startX + ", " + startY + ") do not lie on a perimeter.");
        }
        ArrayList<ContourStep> steps = new ArrayList<>();
        int x = startX;
        int y = startY;
        ContourStep previous = null;
        do {
            ContourStep step;
            switch (value(x, y)) {
                case 1: case 5: case 13:
                    step = ContourStep.NORTH;
                    break;
                case 2: case 3: case 7:
                    step = ContourStep.EAST;
                    break;
                case 4: case 12: case 14:
                    step = ContourStep.WEST;
                    break;
                case 8: case 10: case 11:
                    step = ContourStep.SOUTH;
                    break;
                case 6:
                    step = previous == ContourStep.NORTH ? ContourStep.WEST : ContourStep.EAST;
                    break;
                case 9:
                    step = previous == ContourStep.EAST ? ContourStep.NORTH : ContourStep.SOUTH;
                    break;
                default:
                    throw new IllegalStateException("marching squares lost the contour at (" + x + ", " + y + ")");
            }
            steps.add(step);
            x += step.dx;
            y += step.dy;
            previous = step;
        } while (x != startX || y != startY);
        return new Contour(startX, -startY, steps);
    }

    /** State of the 2x2 cells around corner (x + 1, y + 1): bit 1 top-left, 2 top-right, 4 bottom-left, 8 bottom-right. */
    private int value(int x, int y) {
        int sum = 0;
        if (isSet(x, y)) sum |= 1;
        if (isSet(x + 1, y)) sum |= 2;
        if (isSet(x, y + 1)) sum |= 4;
        if (isSet(x + 1, y + 1)) sum |= 8;
        return sum;
    }

    private boolean isSet(int x, int y) {
        return x > 0 && x <= width && y > 0 && y <= height && data[(y - 1) * width + (x - 1)] != 0;
    }
}
