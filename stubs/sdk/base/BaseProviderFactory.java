// Stand-in: Kotlin PlatformImplementations (creates the default random source)
package sdk.base;

import app.random.RandomSource;

public abstract class BaseProviderFactory {
    public abstract RandomSource createDelegate();
}
