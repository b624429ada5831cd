// Stand-in: Glide Transformation under its obfuscated name
package r2;

import com.bumptech.glide.load.Transformation;

public interface l_2<T> extends Transformation<T> {
}
