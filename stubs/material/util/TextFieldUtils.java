// Stand-in: Material text field helper; a field is editable when it has a key listener.
package material.util;

import android.widget.EditText;

public final class TextFieldUtils {
    public static boolean isEditable(EditText editText) {
        return editText.getKeyListener() != null;
    }
}
