package sticker;

/**
 * Roles a sticker screen takes in pack editing. StickerPackFragment is the FlipTool; no caller
 * needs a method from it.
 */
public final class EditMode {

    private EditMode() {
    }

    public interface FlipTool {
    }
}
