/*
 * Reads Build.VERSION.SDK_INT by reflection once, at class load. Any failure, a non-Integer value,
 * or a value of zero or below leaves SDK_INT null.
 */
package app.platform;

public abstract class AndroidSdkVersion {
    public static final Integer SDK_INT;

    static {
        Integer sdkInt;
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (!(value instanceof Integer)) {
                value = null;
            }
            sdkInt = (Integer) value;
        } catch (Throwable t) {
            sdkInt = null;
        }
        SDK_INT = (sdkInt == null || sdkInt.intValue() <= 0) ? null : sdkInt;
    }
}
