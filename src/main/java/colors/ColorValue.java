package colors;

/**
 * What a colour dialog reports back to once the edited colour value is final.
 */
public interface ColorValue {
    void onDone();

    /** A confirmed removal also finishes the dialog's work. */
    default void onRemoveConfirmed() {
        onDone();
    }
}
