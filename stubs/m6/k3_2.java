// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class k3_2 {
    public static final k3_2 a = new k3_2();
}
