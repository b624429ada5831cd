// Stand-in: Glide RequestListener under its obfuscated name
package i3;

import com.bumptech.glide.request.RequestListener;

public interface f_2<R> extends RequestListener<R> {
}
