/*
 * ValueProvider returning a new MainThreadGuard on each get; RouteComponent wraps it in
 * CachingProvider.
 */
package app.injection;

import app.viewmodel.MainThreadGuard;
import jo.ValueProvider;

public final class FlagsProvider implements ValueProvider {
    @Override
    public final Object get() {
        return new MainThreadGuard();
    }
}
