// Stand-in: obfuscated component descriptor interface left on BorderDetector; nothing calls it
package app.component;

public interface Descriptor {
    Object wrapRequest(Request request);
}
