// Stand-in: AppLovin MAX mediation debugger ad unit model (internal); empty
package com.applovin.impl.mediation.debugger.b.a;

public class a_2 {
}
