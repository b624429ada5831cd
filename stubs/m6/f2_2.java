// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class f2_2 {
    public static final f2_2 a = new f2_2();
}
