/*
 * Launches a request through a shared registry: a() looks up the request code stored for this
 * launcher's key, adds the key to the registry's list d, and hands code, contract and input to
 * registry.b. A key with no stored code raises IllegalStateException. A launch that throws takes
 * the key back out of the list before rethrowing. b() passes the key to registry.f, the same call
 * SavedStateObserver makes on ON_DESTROY.
 */
package activity.result;

import activity.result.c_2;
import activity.result.h_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ActivityResultLauncherImpl extends c_2 {
    /**
     * Selects a switch branch in a(), but both branches run the same steps, so the value does not
     * change the outcome.
     */
    public final int variant;
    public final h_2 registry;
    public final String key;
    public final h.a contract;

    public ActivityResultLauncherImpl(h_2 activityResultRegistry, String str, h.a activityResultContract, int i) {
        super();
        this.variant = i;
        this.registry = activityResultRegistry;
        this.key = str;
        this.contract = activityResultContract;
    }

    @Override
    public final void a(Object obj) {
        switch (this.variant) {
            case 0:
                h_2 activityResultRegistry = this.registry;
                ArrayList arrayList = activityResultRegistry.d;
                LinkedHashMap linkedHashMap = activityResultRegistry.b;
                String str = this.key;
                Object obj2 = linkedHashMap.get(str);
                h.a activityResultContract = this.contract;
                // A null lookup means the registry's map b holds no request code for this key,
                // which sends control past this block to the exception below.
                if (obj2 != null) {
                    int intValue = ((Number) obj2).intValue();
                    // The key is added before registry.b runs, so it is already in the list while
                    // the launch is under way. The catch removes it again, so a throwing launch
                    // leaves the list as it was before.
                    arrayList.add(str);
                    try {
                        activityResultRegistry.b(intValue, activityResultContract, obj);
                        return;
                    } catch (Exception e) {
                        arrayList.remove(str);
                        throw e;
                    }
                }
                throw new IllegalStateException(("Attempting to launch an unregistered ActivityResultLauncher with contract " + activityResultContract + " and input " + obj + ". You must ensure the ActivityResultLauncher is registered before calling launch().").toString());
            default:
                h_2 activityResultRegistry2 = this.registry;
                ArrayList arrayList2 = activityResultRegistry2.d;
                LinkedHashMap linkedHashMap2 = activityResultRegistry2.b;
                String str2 = this.key;
                Object obj3 = linkedHashMap2.get(str2);
                h.a activityResultContract2 = this.contract;
                if (obj3 != null) {
                    int intValue2 = ((Number) obj3).intValue();
                    arrayList2.add(str2);
                    try {
                        activityResultRegistry2.b(intValue2, activityResultContract2, obj);
                        return;
                    } catch (Exception e2) {
                        arrayList2.remove(str2);
                        throw e2;
                    }
                }
                throw new IllegalStateException(("Attempting to launch an unregistered ActivityResultLauncher with contract " + activityResultContract2 + " and input " + obj + ". You must ensure the ActivityResultLauncher is registered before calling launch().").toString());
        }
    }

    public void b() {
        this.registry.f(this.key);
    }
}
