// Stand-in: Firebase analytics connector handle (internal); b_2 = its event sink
package l8;

public final class a_2 {
    public interface b_2 {
    }
}
