// Stand-in: Kotlin Continuation (c = resumeWith)
package le;

public interface d_2 {
    f_2 getContext();

    void c(Object result);
}
