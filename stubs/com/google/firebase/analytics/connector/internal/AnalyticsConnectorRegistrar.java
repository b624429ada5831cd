// Stand-in: Firebase AnalyticsConnectorRegistrar; builds a connector that records nothing
package com.google.firebase.analytics.connector.internal;

public class AnalyticsConnectorRegistrar {
    public static Object _lambda$getComponents$0(o8.c_2 container) {
        return new q8.d_2();
    }
}
