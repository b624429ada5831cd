// Stand-in: Google Play services Preconditions.checkNotEmpty
package checks;

import android.text.TextUtils;

public final class Preconditions {
    public static String checkNotEmpty(String value, Object errorMessage) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
        return value;
    }
}
