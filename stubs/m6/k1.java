// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class k1 {
    public static final k1 a = new k1();
}
