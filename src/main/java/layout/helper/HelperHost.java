package layout.helper;

/**
 * Helpers placed in a layout that runs transitions.
 */
public final class HelperHost {
    /** Told when a transition starts and when it finishes. */
    public interface Listener {
        void onStart();

        void onFinish();
    }
}
