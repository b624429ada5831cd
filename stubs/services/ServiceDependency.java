// Stand-in: obfuscated Firebase component dependency type; carries nothing
package services;

public interface ServiceDependency {
}
