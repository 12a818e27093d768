/*
 * Holds two initially empty mutable lists and a boolean flag that starts as true.
 */
package app.coroutines;

import java.util.ArrayList;

public final class ConfigListsHolder {
    public final ArrayList requestInterceptors = new ArrayList();
    public final ArrayList responseInterceptors = new ArrayList();
    public boolean enabled = true;

    public ConfigListsHolder() {
    }
}
