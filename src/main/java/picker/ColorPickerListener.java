package picker;

/**
 * Told about the user's use of a colour picker. Both calls are optional: a listener overrides only
 * what it reacts to.
 */
public interface ColorPickerListener {
    /** A colour was picked, as a "#rrggbb" hex string. */
    default void onColorChanged(String hex) {
    }

    /** The user started dragging inside the picker, so a scrolling parent should hold still. */
    default void lockScrolling() {
    }
}
