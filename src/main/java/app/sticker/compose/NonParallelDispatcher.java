/*
 * Variant of BaseDispatcher whose isParallelizable always returns false; all other behaviour is
 * inherited.
 */
package app.sticker.compose;

public class NonParallelDispatcher extends BaseDispatcher {
    @Override
    public final boolean isParallelizable() {
        return false;
    }
}
