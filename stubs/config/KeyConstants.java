// Stand-in: obfuscated dispatcher key constants; one empty default key
package config;

public final class KeyConstants {
    public static final ResolverKey defaultKey = new ResolverKey();
}
