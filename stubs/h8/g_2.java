// Stand-in: UMP form loading (internal); a_2 = form load failure listener
package h8;

public final class g_2 {
    public interface a_2 {
        void a(f_2 formError);
    }
}
