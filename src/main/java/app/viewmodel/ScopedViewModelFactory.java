/*
 * A ViewModelProvider.Factory that splits creation by class. Classes found as keys in graph go to
 * an AdEvent built around a SessionStore, and all others go to the wrapped delegate. Only a key's
 * presence counts; the Boolean values are never read.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.activity.ComponentActivity;

import java.util.Map;

import app.injection.ActivityComponent;


import store.SessionStore;

public final class ScopedViewModelFactory implements ViewModelProvider.Factory {
    public static final CreationExtras.Key<Object> UNSET = new CreationExtras.Key<Object>() {};
    public final Map<Class<?>, Boolean> graph;
    public final ViewModelProvider.Factory delegate;
    public final AdEvent assisted;

    public ScopedViewModelFactory(Map<Class<?>, Boolean> graph, ViewModelProvider.Factory delegate, SessionStore store) {
        this.graph = graph;
        this.delegate = delegate;
        this.assisted = new AdEvent(store, 0);
    }

    /**
     * Gets the activity's FactoryMarker through b_2.z and casts it to ActivityComponent, which
     * throws ClassCastException for any other implementation. It then builds the key map and a
     * SessionStore from that component's two components with the fixed value 26.
     */
    public static ScopedViewModelFactory create(ComponentActivity configProvider, ViewModelProvider.Factory delegateFactory) {
        FactoryMarker marker = (FactoryMarker) android.support.v4.media.session.b_2.z(FactoryMarker.class, configProvider);
        ActivityComponent component = (ActivityComponent) marker;
        Map<Class<?>, Boolean> graph = component.buildViewModelKeys();
        SessionStore store = new SessionStore(26, component.component, component.routeComponent);
        return new ScopedViewModelFactory(graph, delegateFactory, store);
    }

    @Override
    public final ViewModel create(Class cls) {
        // Classes in graph need CreationExtras, so the one-argument overload refuses them with
        // UnsupportedOperationException; any other class goes to the delegate.
        if (this.graph.containsKey(cls)) {
            throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
        } else {
            return this.delegate.create(cls);
        }
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        // Checked on every call, so a class added to graph after construction is routed to
        // assisted as well.
        if (this.graph.containsKey(modelClass)) {
            return this.assisted.create(modelClass, extras);
        }
        return this.delegate.create(modelClass, extras);
    }
}
