// Stand-in: dispatcher base that reports whether it may run in parallel
package app.sticker.compose;

public abstract class BaseDispatcher {
    public boolean isParallelizable() {
        return true;
    }
}
