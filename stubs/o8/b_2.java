// Stand-in: Firebase components Component and its Builder (b_3: a = add dependency, f = factory, b = build)
package o8;

import java.util.ArrayList;
import java.util.List;

public final class b_2<T> {
    public final Class<T> type;
    public final List<o_2> dependencies;
    public final f_2 factory;

    b_2(b_3<T> builder) {
        type = builder.type;
        dependencies = builder.dependencies;
        factory = builder.f;
    }

    public static <T> b_3<T> c(Class<T> type) {
        return new b_3<>(type);
    }

    public static final class b_3<T> {
        final Class<T> type;
        final List<o_2> dependencies = new ArrayList<>();
        public f_2 f;

        b_3(Class<T> type) {
            this.type = type;
        }

        public b_3<T> a(o_2 dependency) {
            dependencies.add(dependency);
            return this;
        }

        /**
         * Builds even with no factory set; Firebase's Component.Builder.build() throws instead.
         */
        public b_2<T> b() {
            return new b_2<>(this);
        }
    }
}
