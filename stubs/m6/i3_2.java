// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class i3_2 {
    public static final i3_2 a = new i3_2();
}
