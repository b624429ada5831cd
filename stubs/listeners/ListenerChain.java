// Stand-in: Firebase components event handler chain marker (flag constant only)
package listeners;

public final class ListenerChain {
    public static final int DEFAULT_FLAG = 0;
}
