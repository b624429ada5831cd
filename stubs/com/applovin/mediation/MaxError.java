// Stand-in: AppLovin MAX MaxError (code and message)
package com.applovin.mediation;

public interface MaxError {
    String getMessage();

    /** The error every stand-in load reports: NO_FILL (204). */
    static MaxError noFill() {
        return new MaxError() {
            @Override
            public String getMessage() {
                return "No Fill";
            }
        };
    }
}
