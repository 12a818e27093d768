/*
 * Supplies Android system objects from the Context stored in adContext.a_4. Kind 0 gives the
 * ActivityManager, and any other kind gives the current display metrics.
 */
package app.settings2;

import android.app.ActivityManager;
import android.content.Context;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.k;

import kotlin.jvm.functions.Function0;

public final class SystemServiceSupplier implements Function0<Object> {

    public final int kind;
    public final k adContext;

    public SystemServiceSupplier(k adContext, int kind) {
        super();
        this.kind = kind;
        this.adContext = adContext;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The cast assumes a_4 holds a Context and throws ClassCastException otherwise.
                Object service = ((Context) adContext.a_4).getSystemService("activity");
                // Returns null rather than throwing when the service is absent or of another type.
                return (service instanceof ActivityManager) ? (ActivityManager) service : null;
            default:
                return ((Context) adContext.a_4).getResources().getDisplayMetrics();
        }
    }
}
