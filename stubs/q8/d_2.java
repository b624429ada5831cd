// Stand-in: Firebase analytics event sink (a = deliver a typed Bundle); records nothing
package q8;

import android.os.Bundle;

public class d_2 implements l8.a_2.b_2 {
    public void a(int type, Bundle data) {
    }
}
