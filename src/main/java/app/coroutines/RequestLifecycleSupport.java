/*
 * At class load, builds a name key and a plugin value named RequestLifecycle through uf.b_2.s,
 * passing a new d_2(28) and an AdEvent(7).
 */
package app.coroutines;

public abstract class RequestLifecycleSupport {

    public static final qo.c_2 RequestLifecyclePlugin;
    public static final ts.b_2 LOGGER_NAME_KEY;

    static {
        LOGGER_NAME_KEY = ts.d_2.b("io.ktor.client.plugins.HttpRequestLifecycle");
        AdEvent factory = new AdEvent(7);
        RequestLifecyclePlugin = uf.b_2.s("RequestLifecycle", new com.moloco.sdk.service_locator.d_2(28), factory);
    }

}
