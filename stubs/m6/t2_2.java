// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class t2_2 {
    public static final t2_2 a = new t2_2();
}
