// Stand-in: Firebase components container handed to a factory
package components;

public interface Request {
}
