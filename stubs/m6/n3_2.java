// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class n3_2 {
    public static final n3_2 a = new n3_2();
}
