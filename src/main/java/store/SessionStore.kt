/*
 * Builds the view-model component: a SavedStateHandle must be supplied first, and build passes it,
 * together with the stored app and route components, to FragmentComponent.
 */
package store

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import app.injection.AppComponent
import app.injection.FragmentComponent
import app.injection.RouteComponent

/**
 * Hilt's ViewModelComponent builder: it holds the application and activity-retained components
 * and, for each view model, the SavedStateHandle it is created with; build() makes the
 * view-model component (FragmentComponent) that the view model's binding is taken from.
 * [kind] is the switch number R8 gave this builder among the classes it merged.
 */
class SessionStore(val kind: Int, val component: AppComponent, val routeComponent: RouteComponent) : ViewModelComponentBuilder {
    /**
     * Stays null until savedStateHandle is called; a later call replaces the earlier handle.
     */
    private var savedStateHandle: SavedStateHandle? = null

    /**
     * Returns this builder so the calls can be chained.
     */
    override fun savedStateHandle(handle: SavedStateHandle): SessionStore {
        savedStateHandle = handle
        return this
    }

    // the view models' lifecycle: no binding of the graph takes it
    override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): SessionStore = this

    override fun build(): FragmentComponent {
        // Throws IllegalStateException with this message when build runs before a handle was set.
        val handle = checkNotNull(savedStateHandle) { "SavedStateHandle must be set" }
        return FragmentComponent(component, routeComponent, handle)
    }
}
