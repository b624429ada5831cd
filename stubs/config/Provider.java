// Stand-in: obfuscated coroutine dispatcher provider interface left on BitmapEffects; nothing resolves through it
package config;

public interface Provider {
    Object getDefaultDispatcher();
}
