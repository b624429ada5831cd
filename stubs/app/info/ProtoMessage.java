// Stand-in: protobuf-lite GeneratedMessageLite (Google Mobile Ads internals); keeps default instances only
package app.info;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ProtoMessage {
    private static final Map<Class<?>, ProtoMessage> DEFAULTS = new ConcurrentHashMap<>();

    public abstract Object dynamicMethod(int method, Object arg);

    public static void registerDefaultInstance(Class<?> type, ProtoMessage instance) {
        DEFAULTS.put(type, instance);
    }
}
