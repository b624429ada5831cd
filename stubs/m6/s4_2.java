// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class s4_2 {
    public static final s4_2 a = new s4_2();
}
