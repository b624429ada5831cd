/*
 * A stateless singleton with two roles. As a splash condition it reports the shared static
 * SplashActivity.showSplash flag. As a database function it turns the given throwable into a
 * TimeoutException about acquiring the lock.
 */
package eventstore;

import com.obrara.animatext.stickers_maker.ui.splash.SplashActivity;

import encoding.StringBytes;
import locking.TimeoutException;
import splash.SplashCondition;

public final class TimeoutMapper implements EventStoreDatabase.DatabaseFunction, SplashCondition {
    public static final TimeoutMapper INSTANCE = new TimeoutMapper();

    @Override public final boolean isSplashShown() {
        return SplashActivity.showSplash;
    }

    /**
     * Always throws, wrapping the input as the cause, and never returns a value.
     */
    @Override public final Object apply(Object input) {
        Throwable cause = (Throwable) input;
        StringBytes stringBytes = EventStoreDatabase.EMPTY_STRING;
        throw new TimeoutException("Timed out while trying to acquire the lock.", cause);
    }
}
