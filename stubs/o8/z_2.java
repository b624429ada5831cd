// Stand-in: Firebase components RestrictedComponentContainer (a = get by type)
package o8;

public interface z_2 extends c_2 {
    Object a(Class<?> type);
}
