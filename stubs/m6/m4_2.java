// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class m4_2 {
    public static final m4_2 a = new m4_2();
}
