// Stand-in: Google flag Supplier (E_2 = get)
package s6;

public interface w1_2 {
    Object E_2();
}
