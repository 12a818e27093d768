/*
 * Builds one static value at class load from a fixed plugin-name string.
 */
package app.coroutines;

public abstract class DefaultRequestSupport {

    public static final ts.b_2 LOGGER_NAME_KEY;

    static {
        LOGGER_NAME_KEY = ts.d_2.b("io.ktor.client.plugins.DefaultRequest");
    }
}
