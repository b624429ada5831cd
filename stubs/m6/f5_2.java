// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class f5_2 {
    public static final f5_2 a = new f5_2();
}
