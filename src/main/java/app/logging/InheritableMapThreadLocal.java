/*
 * Per-thread string map that a child thread inherits as its own HashMap copy, so later puts in
 * either thread stay separate; null stays null.
 */
package app.logging;

import java.util.HashMap;
import java.util.Map;

public final class InheritableMapThreadLocal extends InheritableThreadLocal<Map<String, String>> {
    @Override // java.lang.InheritableThreadLocal
    public final Map<String, String> childValue(Map<String, String> map) {
        return map == null ? null : new HashMap(map);
    }
}
