package target;

/**
 * The colour the editor colours tab edits: selectedTarget 1 is the outline, 2 the text and 3 the
 * background.
 */
public final class ColorTarget {
    public static final int OUTLINE = 1;
    public static final int TEXT = 2;
    public static final int BACKGROUND = 3;

    private ColorTarget() {
    }

    /** Index of the target: 0 outline, 1 text, 2 background, -1 for any other value. */
    public static int ordinal(int target) {
        return target >= OUTLINE && target <= BACKGROUND ? target - 1 : -1;
    }
}
