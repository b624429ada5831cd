// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class t3_2 {
    public static final t3_2 a = new t3_2();
}
