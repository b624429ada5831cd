// Stand-in: kotlinx.coroutines Job (a = isActive, z = getCancellationException); b_2.c = its key
package ze;

import java.util.concurrent.CancellationException;

public interface k0_2 extends le.f_2.a_2 {
    boolean a();

    CancellationException z();

    final class b_2 implements le.f_2.b_2<k0_2> {
        public static final b_2 c = new b_2();
    }
}
