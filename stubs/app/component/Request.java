// Stand-in: obfuscated component request; carries nothing
package app.component;

public interface Request {
}
