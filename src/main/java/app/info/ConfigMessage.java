/*
 * A generated message class whose dynamicMethod dispatches on an index to return a new builder,
 * the shared default instance, a fresh instance, the field layout info or a constant byte. The
 * default instance is created once and registered with ProtoMessage in the static initializer when
 * the class loads.
 */
package app.info;

public final class ConfigMessage extends ProtoMessage implements ProtoLike {
    private static final ConfigMessage defaultInstance = new ConfigMessage();
    private int zzd;
    private SourceEntry zze;
    private TagEntry zzg;
    private ConfigEntry zzh;
    /**
     * Every new instance starts with zzf at 1000, the default instance included.
     */
    private int zzf = 1000;

    @Override
    public final Object dynamicMethod(int method, Object arg2) {
        Object obj = null;
        // The method index selects which object is returned
        switch (method) {
            // Any index without a case, such as 2, returns null.
            case 5: {
                obj = new ConfigMessageBuilder();
                break;
            }
            case 6: {
                obj = ConfigMessage.defaultInstance;
                break;
            }
            case 4: {
                obj = new ConfigMessage();
                break;
            }
            case 3: {
                Object[] fields = {"", "", "", FlagVerifier.INSTANCE, "", ""};
                obj = new MessageInfo(ConfigMessage.defaultInstance, "", fields);
                break;
            }
            case 1: {
                // Index 1 always answers the byte 1.
                obj = Byte.valueOf((byte) 1);
                break;
            }
        }

        return obj;
    }

    public static ConfigMessage getDefaultInstance() {
        return ConfigMessage.defaultInstance;
    }

    static {
        ProtoMessage.registerDefaultInstance(ConfigMessage.class, ConfigMessage.defaultInstance);
    }
}
