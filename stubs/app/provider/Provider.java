// Stand-in: obfuscated dependency-injection provider interface left on BorderDetector; nothing resolves through it
package app.provider;

public interface Provider {
    Object resolveProvider();
}
