// Stand-in: AppLovin MAX MaxError (message)
package com.applovin.mediation;

public interface MaxError {
    String getMessage();

    /** The error every stand-in load reports: no fill. */
    static MaxError noFill() {
        return new MaxError() {
            @Override
            public String getMessage() {
                return "No Fill";
            }
        };
    }
}
