package app.di2;

import androidx.lifecycle.b1;

import app.injection.RouteComponent;
import app.viewmodel.MainThreadGuard;

public final class RetainedComponentViewModel extends b1 {
    public final RouteComponent component;
    public final com.moloco.sdk.internal.d_2 sdkInitializer;

    public RetainedComponentViewModel(RouteComponent component, com.moloco.sdk.internal.d_2 sdkInitializer) {
        this.component = component;
        this.sdkInitializer = sdkInitializer;
    }

    /**
     * Override of b1.f. It fetches flagsProvider through the AdLoadListener entry point and
     * asserts the call is on the main thread.
     */
    @Override // androidx.lifecycle.b1
    public final void f() {
        ((MainThreadGuard) ((RouteComponent) (AdLoadListener) android.support.v4.media.session.b_2.z(AdLoadListener.class, this.component)).flagsProvider.get()).assertMainThread();
    }
}
