// Stand-in: AppLovin MAX mediation debugger list item (internal); empty
package com.applovin.impl.mediation.debugger.ui.d;

public class a_2 {
}
