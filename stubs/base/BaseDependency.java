// Stand-in: obfuscated Firebase component dependency type; carries nothing
package base;

public interface BaseDependency {
}
