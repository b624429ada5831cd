// Stand-in: AppLovin SDK internal core object (CoreSdk); no members are used
package com.applovin.impl.sdk;

public class o_2 {
}
