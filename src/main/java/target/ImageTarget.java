/*
 * A Glide target that forwards both callbacks to abstract methods. A loaded resource goes to
 * onReady typed as Object, and a cleared load passes its placeholder, which may be null, to
 * onCleared.
 */
package target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target that hands the loaded resource to onReady.
 */
public abstract class ImageTarget<T> extends CustomTarget<T> {

    public abstract void onReady(Object resource);

    public abstract void onCleared(Drawable drawable);

    @Override
    public void onResourceReady(T resource, Transition<? super T> transition) {
        onReady(resource);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        onCleared(placeholder);
    }
}
