package picker;

import android.content.Context;
import android.content.Intent;

/**
 * Intents for choosing a picture from the device.
 */
public final class PickerIntents {
    /** Opens the system picker for one image. */
    public static Intent create(Context context) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }
}
