/*
 * Wraps whatever decode returns: an AnimatedImageDrawable from ImageDecoder on API 28 and later, a
 * still BitmapDrawable below that, or a transparent ColorDrawable when reading fails.
 */
package gif;

import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.os.Build;

import java.io.IOException;
import java.io.InputStream;

import gifsource.GifFileSource;

/**
 * Plays a GIF in a loop (Android 9 and later; older versions show its first frame). A GIF that
 * cannot be read shows as an empty drawable.
 */
public final class GifAnimationDrawable extends DrawableWrapper {
    public GifAnimationDrawable(GifFileSource source) {
        super(decode(source));
        Drawable drawable = getDrawable();
        // The instanceof check is needed because ImageDecoder returns a plain drawable for a still
        // image and the error fallback is a ColorDrawable.
        if (Build.VERSION.SDK_INT >= 28 && drawable instanceof AnimatedImageDrawable) {
            ((AnimatedImageDrawable) drawable).start();
        }
    }

    private static Drawable decode(GifFileSource source) {
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                return ImageDecoder.decodeDrawable(source.toSource());
            }
            // BitmapFactory keeps only the first frame, and a null bitmap still yields an empty
            // BitmapDrawable.
            try (InputStream in = source.context.getAssets().open(source.path)) {
                return new BitmapDrawable(source.context.getResources(), BitmapFactory.decodeStream(in));
            }
        } catch (IOException | RuntimeException e) {
            // Colour 0 is fully transparent, so a GIF that fails to load draws nothing.
            return new ColorDrawable(0);
        }
    }
}
