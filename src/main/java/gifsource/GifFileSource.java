/*
 * Pairs a Context with an asset path; GifAnimationDrawable opens that path through the context's
 * assets, directly or as an ImageDecoder source.
 */
package gifsource;

import android.content.Context;
import android.graphics.ImageDecoder;

/**
 * A GIF stored in the app's assets.
 */
public final class GifFileSource {
    public final Context context;
    public final String path;

    public GifFileSource(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    /**
     * ImageDecoder exists only on API 28 and later, so call this only there.
     */
    public ImageDecoder.Source toSource() {
        return ImageDecoder.createSource(context.getAssets(), path);
    }
}
