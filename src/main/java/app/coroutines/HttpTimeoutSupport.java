/*
 * At class load, builds a name key and a plugin value named HttpTimeout, and offers a long-to-int
 * conversion.
 */
package app.coroutines;

public abstract class HttpTimeoutSupport {

    public static final ts.b_2 LOGGER_NAME_KEY;
    public static final qo.c_2 HttpTimeoutPlugin;

    static {
        LOGGER_NAME_KEY = ts.d_2.b("io.ktor.client.plugins.HttpTimeout");
        HttpTimeoutPlugin = uf.b_2.s("HttpTimeout", FilterNameEntry.INSTANCE, new AdEvent(9));
    }

    // Long.MAX_VALUE maps to 0; any other value is clamped to the int range.
    public static final int toIntSafe(long value) {
        // This test must come before the upper clamp, or Long.MAX_VALUE would become 2147483647
        // instead of 0; for example 3000000000L gives 2147483647, while -5L stays -5.
        if (value == Long.MAX_VALUE) {
            return 0;
        }
        if (value < -2147483648L) {
            return Integer.MIN_VALUE;
        }
        if (value > 2147483647L) {
            return Integer.MAX_VALUE;
        }
        return (int) value;
    }
}
