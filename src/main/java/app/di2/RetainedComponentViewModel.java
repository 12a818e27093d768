package app.di2;

import androidx.lifecycle.ViewModel;

import go.ServiceRegistry;

import app.injection.RouteComponent;
import app.viewmodel.MainThreadGuard;

public final class RetainedComponentViewModel extends ViewModel {
    public final RouteComponent component;
    public final com.moloco.sdk.internal.d_2 savedStateHolder;

    public RetainedComponentViewModel(RouteComponent component, com.moloco.sdk.internal.d_2 savedStateHolder) {
        this.component = component;
        this.savedStateHolder = savedStateHolder;
    }

    /**
     * Override of ViewModel.onCleared. It fetches mainThreadGuard through the ServiceRegistry entry point and
     * asserts the call is on the main thread.
     */
    @Override
    protected final void onCleared() {
        ((MainThreadGuard) ((RouteComponent) (ServiceRegistry) android.support.v4.media.session.b_2.z(ServiceRegistry.class, this.component)).mainThreadGuard.get()).assertMainThread();
    }
}
