package app.injection;

import go.ServiceProvider;
import go.ServiceRegistry;
import io.InjectionTarget;
import jo.CachingProvider;
import jo.ValueProvider;

/**
 * Route scope holding the parent component and its own cached main-thread guard.
 */
public final class RouteComponent implements ServiceProvider, ServiceRegistry, InjectionTarget {
    public final RouteComponent self = this;
    public final AppComponent parent;
    public final ValueProvider mainThreadGuard;

    public RouteComponent(AppComponent appComponent) {
        this.parent = appComponent;
        // Wrapped so that every get in this route scope returns the same guard.
        this.mainThreadGuard = CachingProvider.wrap(new FlagsProvider());
    }
}
