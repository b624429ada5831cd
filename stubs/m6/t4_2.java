// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class t4_2 {
    public static final t4_2 a = new t4_2();
}
