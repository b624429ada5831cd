// Stand-in: Firebase components ComponentContainer (a qualified executor key here)
package components;

public interface ComponentContainer {
}
