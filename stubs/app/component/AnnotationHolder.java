// Stand-in: obfuscated component container lookup; holds no components
package app.component;

public interface AnnotationHolder {
    <T> T get(Class<T> type);
}
