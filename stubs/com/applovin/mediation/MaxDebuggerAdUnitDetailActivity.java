// Stand-in: AppLovin MAX mediation debugger ad unit screen; never opened
package com.applovin.mediation;

import android.app.Activity;

public class MaxDebuggerAdUnitDetailActivity extends Activity {
}
