/*
 * Ties one key's result callback to a lifecycle. On ON_START it registers the contract and
 * callback in the registry's map e, then hands the callback any result waiting for that key, first
 * from map f and then from bundle g. ON_STOP removes the key from map e and ON_DESTROY passes the
 * key to registry.f; every other event does nothing.
 */
package activity.result;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import activity.result.b_2;
import activity.result.e_2;
import activity.result.h_2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SavedStateObserver implements LifecycleEventObserver {
    public final h_2 registry;
    public final String key;
    public final b_2 callback;
    public final h.a contract;

    public SavedStateObserver(h_2 activityResultRegistry, String str, b_2 activityResultCallback, h.a activityResultContract) {
        this.registry = activityResultRegistry;
        this.key = str;
        this.callback = activityResultCallback;
        this.contract = activityResultContract;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        h_2 activityResultRegistry = this.registry;
        Map map = activityResultRegistry.e;
        Lifecycle.Event event2 = Lifecycle.Event.ON_START;
        String str = this.key;
        if (event2 == event) {
            Bundle bundle = activityResultRegistry.g;
            LinkedHashMap linkedHashMap = activityResultRegistry.f;
            b_2 activityResultCallback = this.callback;
            h.a activityResultContract = this.contract;
            // Registration comes before any pending result is delivered, so the entry is already
            // in map e when the callback runs.
            map.put(str, new e_2(activityResultContract, activityResultCallback));
            // containsKey is used rather than a null check, so a stored null value is still
            // delivered once and removed.
            if (linkedHashMap.containsKey(str)) {
                Object obj = linkedHashMap.get(str);
                linkedHashMap.remove(str);
                activityResultCallback.a(obj);
            }
            // A result kept in the saved bundle is delivered once and then dropped
            g.a activityResult = (g.a) dq.a.G(bundle, str);
            if (activityResult != null) {
                bundle.remove(str);
                activityResultCallback.a(activityResultContract.c(activityResult.a, activityResult.b));
                return;
            }
            return;
        }
        // After ON_STOP the key has no entry in map e until the next ON_START puts one back.
        if (Lifecycle.Event.ON_STOP == event) {
            map.remove(str);
            return;
        }
        if (Lifecycle.Event.ON_DESTROY == event) {
            activityResultRegistry.f(str);
        }
    }
}
