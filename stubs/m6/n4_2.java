// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class n4_2 {
    public static final n4_2 a = new n4_2();
}
