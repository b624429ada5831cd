/*
 * Implements r62's b and g hooks, with the int type selecting what b does with a result and what
 * payload holds. Type 1 keeps the last result, and other types only log on success. On failure, g
 * reports the error and records an "sgf" event carrying the throwable's message through the d_2
 * held in payload.
 */
package libversion;

import android.util.Pair;

import b5.s_2;

import app.info.r62;
import app.info.va0;

import java.util.HashSet;

import k5.d_2;
import k5.n_2;
import k5.u_2;

public final class WebViewCallback implements r62 {
    public static volatile WebViewCallback instance = null;
    // Type 1 stores the result; other types keep a set of libraries or a signal generator here.
    public Object payload;
    public final int type;

    /**
     * Type 1 starts with a null payload, and every other type starts with an empty set, the form
     * LibraryVersionList reads.
     */
    public WebViewCallback(int type) {
        this.type = type;
        if (type != 1) {
            this.payload = new HashSet();
        }
    }

    @Override
    public final void b(Object obj) {
        switch (this.type) {
            case 1:
                this.payload = obj;
                return;
            default:
                n_2 result = (n_2) obj;
                va0.b("Initialized webview successfully for SDKCore.");
                return;
        }
    }

    @Override
    public final void g(Throwable th) {
        s_2.C.g.g(th, "SignalGeneratorImpl.initializeWebViewForSignalCollection");
        // Relies on the payload having been set by the d_2 constructor.
        d_2 signalGenerator = (d_2) this.payload;
        u_2.c(signalGenerator.p, signalGenerator.h, "sgf", new Pair("sgf_reason", th.getMessage()));
        va0.e("Failed to initialize webview for loading SDKCore. ", th);
    }

    public WebViewCallback(d_2 signalGenerator) {
        this.type = 2;
        this.payload = signalGenerator;
    }
}
