package pickers;

/**
 * A colour seek bar that reports picked values.
 */
public interface PickerSeekBar {
    interface OnPickedListener {
        /** The thumb moved to value (on the bar's own scale). */
        void onPicked(float value);

        /** The finger left the bar. */
        void onPickFinished();
    }
}
