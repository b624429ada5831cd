// Stand-in: obfuscated dependency-injection key constants; one empty default key
package app.provider;

public final class KeyConstants {
    public static final ResolverKey DEFAULT_KEY = new ResolverKey();
}
