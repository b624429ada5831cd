// Stand-in: Firebase components ComponentFactory (b = create)
package o8;

public interface f_2 {
    Object b(c_2 container);
}
