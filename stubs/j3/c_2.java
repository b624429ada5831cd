// Stand-in: Glide CustomTarget under its obfuscated name; the real callbacks call i() (cleared) and j() (ready)
package j3;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class c_2<T> extends CustomTarget<T> {
    /** onLoadCleared */
    public abstract void i(Drawable placeholder);

    /** onResourceReady */
    public abstract void j(Object resource);

    @Override
    public void onLoadCleared(Drawable placeholder) {
        i(placeholder);
    }

    @Override
    public void onResourceReady(T resource, Transition<? super T> transition) {
        j(resource);
    }
}
