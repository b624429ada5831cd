// Stand-in: AppLovin MAX mediation debugger ad units screen (internal); c() initialises the detail screen, here a no-op
package com.applovin.impl.mediation.debugger.ui.a;

import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;

public class c_2 {
    public static void c(com.applovin.impl.mediation.debugger.b.a.a_2 adUnit,
            com.applovin.impl.mediation.debugger.ui.d.a_2 item,
            com.applovin.impl.sdk.o_2 sdk, MaxDebuggerAdUnitDetailActivity activity) {
    }
}
