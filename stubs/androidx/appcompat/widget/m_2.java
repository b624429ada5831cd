// Stand-in: kotlinx.coroutines AtomicKt symbols that R8 placed in an appcompat package; e is NO_DECISION
package androidx.appcompat.widget;

import app.info.Marker;

public final class m_2 {
    public static final Marker e = new Marker("NO_DECISION");
}
