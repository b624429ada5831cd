// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class t1_2 {
    public static final t1_2 a = new t1_2();
}
