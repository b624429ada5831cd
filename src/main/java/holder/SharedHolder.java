package holder;

/**
 * Process-wide holder that hands a value (the edited background bitmap) from the image editor back
 * to the screen that opened it.
 */
public final class SharedHolder {
    private static SharedHolder instance;

    public Object value;

    public static synchronized SharedHolder getInstance() {
        if (instance == null) {
            instance = new SharedHolder();
        }
        return instance;
    }
}
