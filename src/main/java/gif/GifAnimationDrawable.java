package gif;

import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

import java.io.IOException;

import gifsource.GifFileSource;

/**
 * Plays a GIF in a loop. A GIF that cannot be read shows as an empty drawable.
 */
public final class GifAnimationDrawable extends DrawableWrapper {
    public GifAnimationDrawable(GifFileSource source) {
        super(decode(source));
        Drawable drawable = getDrawable();
        if (drawable instanceof AnimatedImageDrawable) {
            ((AnimatedImageDrawable) drawable).start();
        }
    }

    private static Drawable decode(GifFileSource source) {
        try {
            return ImageDecoder.decodeDrawable(source.toSource());
        } catch (IOException | RuntimeException e) {
            return new ColorDrawable(0);
        }
    }
}
