// Stand-in: Firebase Transport schedule callback (complete with an error or null)
package gesture;

public interface GestureTracker {
    void complete(Exception error);
}
