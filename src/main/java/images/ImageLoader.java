package images;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;

/**
 * Loads a sticker file into an image view with Glide. The files are rewritten in place when a
 * sticker is edited, so no cached copy is used. A relative path is taken from the files dir.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static void load(ImageView view, String path) {
        if (path == null || path.isEmpty()) {
            Glide.with(view).clear(view);
            view.setImageDrawable(null);
            return;
        }
        File file = new File(path);
        if (!file.isAbsolute()) {
            file = new File(view.getContext().getFilesDir(), path);
        }
        Glide.with(view)
                .load(file)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(view);
    }
}
