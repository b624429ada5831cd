// Stand-in: Kotlin string-template helper merged by R8 into this package; joins three parts.
package com.applovin.exoplayer2.e.e;

public final class g_2 {
    public static String b(String first, String second, String third) {
        return first + second + third;
    }
}
