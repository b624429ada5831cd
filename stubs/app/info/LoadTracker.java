// Stand-in: Google Mobile Ads in-flight load tracker (internal)
package app.info;

public class LoadTracker {
    public boolean released;

    public static void release(LoadTracker tracker) {
        tracker.released = true;
    }
}
