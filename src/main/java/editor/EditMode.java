package editor;

/**
 * Per-view edit state of an AnimatedWebView. Each view creates its own; nothing in the app reads
 * it yet, so it carries no state.
 */
public final class EditMode {
}
