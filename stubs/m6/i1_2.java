// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class i1_2 {
    public static final i1_2 a = new i1_2();
}
