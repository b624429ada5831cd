// Stand-in: obfuscated dependency-injection key type; carries nothing
package app.provider;

public final class ResolverKey {
}
