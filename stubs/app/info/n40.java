// Stand-in: Google Mobile Ads native ad implementation (internal); c = icon image (b = drawable)
package app.info;

import android.graphics.drawable.Drawable;

public abstract class n40 extends j5.c_2 {
    public Icon c;

    public static final class Icon {
        public Drawable b;
    }
}
