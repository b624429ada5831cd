// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class i4_2 {
    public static final i4_2 a = new i4_2();
}
