/*
 * A generated message class whose dynamicMethod dispatches on an index to return a new builder,
 * the shared default instance, a fresh instance, the field layout info or a constant byte. The
 * default instance is created once and registered with ProtoMessage in the static initializer when
 * the class loads.
 */
package app.info;

public final class SettingsMessage extends ProtoMessage implements ProtoLike {
    private static final SettingsMessage defaultInstance = new SettingsMessage();
    private int zzd;
    private int zze;
    private ConfigEntry zzf;

    @Override
    public final Object dynamicMethod(int method, Object arg2) {
        Object obj = null;
        // The method index selects which object is returned
        switch (method) {
            // Any index without a case, such as 2, returns null.
            case 5: {
                obj = new SettingsMessageBuilder();
                break;
            }
            case 6: {
                obj = SettingsMessage.defaultInstance;
                break;
            }
            case 4: {
                obj = new SettingsMessage();
                break;
            }
            case 3: {
                Object[] fields = {"", "", FlagVerifier.INSTANCE, ""};
                obj = new MessageInfo(SettingsMessage.defaultInstance, "", fields);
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

    public static SettingsMessage getDefaultInstance() {
        return SettingsMessage.defaultInstance;
    }

    static {
        ProtoMessage.registerDefaultInstance(SettingsMessage.class, SettingsMessage.defaultInstance);
    }
}
