// Stand-in: obfuscated dispatcher key type; carries nothing
package config;

public final class ResolverKey {
}
