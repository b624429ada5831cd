package callbacks;

import colors.ColorValue;

/**
 * Called (onDone) when a colour dialog has finished: a colour was saved or its removal confirmed.
 */
public interface DialogCallback extends ColorValue {
}
