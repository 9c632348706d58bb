/**
 * Host types (FTP, WIN, NFS, NETWARE, AUTODETECT) and the names the user sees for them.
 */
public class NetFileI18NUtils {

    private static final String[] TYPES = { "FTP", "WIN", "NT", "NFS", "NETWARE", "AUTODETECT" };

    private static NetFileFrame frame;

    private NetFileI18NUtils() {
    }

    /** The frame whose texts name the types. */
    static void setFrame(NetFileFrame netFileFrame) {
        frame = netFileFrame;
    }

    public static String getSystemTypei18NValue(String type) {
        return frame.getI18NBucketValue("systype." + type);
    }

    public static String[] getSystemTypeI18NValueArray(String[] types) {
        String[] values = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            values[i] = getSystemTypei18NValue(types[i]);
        }
        return values;
    }

    public static String getSystemTypeName(String i18nValue) {
        for (int i = 0; i < TYPES.length; i++) {
            if (getSystemTypei18NValue(TYPES[i]).equals(i18nValue)) {
                return TYPES[i];
            }
        }
        return i18nValue;
    }
}
