// Stand-in: Glide Option under its obfuscated name, wrapping a real memory Option
package r2;

import com.bumptech.glide.load.Option;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class g_2<T> {
    public final Option option;

    private g_2(Option option) {
        this.option = option;
    }

    /** Option.memory(key, defaultValue) */
    public static <T> g_2<T> b(String key, T defaultValue) {
        return new g_2<>(Option.memory(key, defaultValue));
    }
}
