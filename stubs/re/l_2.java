// Stand-in: Kotlin Function1
package re;

public interface l_2 {
    Object invoke(Object value);
}
