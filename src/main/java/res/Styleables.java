package res;

import com.obrara.animatext.stickers_maker.R;

/**
 * Attribute sets of the app's custom views (res/values/attrs.xml).
 */
public final class Styleables {
    /** ProgressHelper: index 0 onHide (sets visible), index 1 onShow (sets enabled). */
    public static final int[] PROGRESS_HELPER = R.styleable.ProgressHelper;

    private Styleables() {
    }
}
