// Stand-in: AppLovin SDK configuration handed to the init listener; no members are read
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
