/*
 * Lazily creates one AppComponent for the application and returns it from l(). It is built from a
 * new e_2 made from the module's b field and the byte 0. The volatile field plus double-checked
 * locking on a private lock ensure it is created at most once.
 */
package app.di2;

import app.injection.AppComponent;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.e_2;
import com.selterex.app.SelteRex;

public final class ApplicationComponentHolder implements io.b_2 {
    public volatile AppComponent component;
    public final Object lock = new Object();
    public final vi.b_2 appModule;

    public ApplicationComponentHolder(vi.b_2 applicationModule) {
        this.appModule = applicationModule;
    }

    @Override
    public final Object l() {
        // This read is unlocked so that calls after the first never take the lock.
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    vi.b_2 applicationModule = this.appModule;
                    // appModule.b must be the SelteRex application, or this cast throws.
                    this.component = new AppComponent(new e_2((SelteRex) applicationModule.b, (byte) 0));
                }
            }
        }
        return this.component;
    }
}
