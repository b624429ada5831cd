package res;

import com.obrara.animatext.stickers_maker.R;

/**
 * Attributes EditView reads from its layout: index 0 default colour, 1 fill colour, 2 line width,
 * 3 outline colour, 4 shape colour (res/values/attrs.xml, declare-styleable EditView).
 */
public final class EditViewStyleable {
    public static final int[] STYLEABLE_ATTRS = R.styleable.EditView;

    private EditViewStyleable() {
    }
}
