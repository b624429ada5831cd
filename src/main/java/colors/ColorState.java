package colors;

/**
 * The colour a picker is editing: the opaque colour, its alpha (0..255) kept apart, and the same
 * colour as hue (0..360), saturation and value (0..1).
 */
public final class ColorState {
    public int color;
    public int alpha = 255;
    public float hue;
    public float saturation;
    public float value;
}
