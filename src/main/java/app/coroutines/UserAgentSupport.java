/*
 * At class load, builds a name key and a plugin value named UserAgent through uf.b_2.s.
 */
package app.coroutines;

public abstract class UserAgentSupport {

    public static final qo.c_2 UserAgentPlugin;

    public static final ts.b_2 LOGGER_NAME_KEY;

    static {
        LOGGER_NAME_KEY = ts.d_2.b("io.ktor.client.plugins.UserAgent");
        UserAgentPlugin = uf.b_2.s("UserAgent", UserAgentConfigFactory.INSTANCE, new AdEvent(10));
    }
}
