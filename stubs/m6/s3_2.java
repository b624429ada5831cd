// Stand-in: ML Kit telemetry message encoder (internal); a = its shared instance
package m6;

public final class s3_2 {
    public static final s3_2 a = new s3_2();
}
