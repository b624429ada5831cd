package text;

/**
 * Joins two parts into one string, e.g. join("#", "ff0000") gives "#ff0000".
 */
public final class PathJoiner {

    private PathJoiner() {
    }

    public static String join(Object first, Object second) {
        return String.valueOf(first) + second;
    }
}
