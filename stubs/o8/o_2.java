// Stand-in: Firebase components Dependency (b = required)
package o8;

public final class o_2 {
    public final Class<?> type;

    private o_2(Class<?> type) {
        this.type = type;
    }

    public static o_2 b(Class<?> type) {
        return new o_2(type);
    }
}
