/*
 * At class load, builds a name key and a plugin value named HttpPlainText through uf.b_2.s.
 */
package app.coroutines;

public abstract class HttpPlainTextSupport {

    public static final qo.c_2 HttpPlainTextPlugin;
    public static final ts.b_2 LOGGER_NAME_KEY;

    static {
        LOGGER_NAME_KEY = ts.d_2.b("io.ktor.client.plugins.HttpPlainText");
        HttpPlainTextPlugin = uf.b_2.s("HttpPlainText", PreferenceStore.INSTANCE, new AdEvent(5));
    }
}
