// Stand-in: ML Kit MlKitContext; there is no ML Kit runtime, so the shared context is a plain placeholder
package ba;

public final class h_2 {
    private static final h_2 INSTANCE = new h_2();

    /** getInstance */
    public static h_2 c() {
        return INSTANCE;
    }
}
