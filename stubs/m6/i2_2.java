// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class i2_2 {
    public static final i2_2 a = new i2_2();
}
