// Stand-in: Firebase components ComponentFactory (create)
package components;

public interface Descriptor {
    Object create(Request request);
}
