/*
 * A ViewModelProvider factory. For each request it gets a component builder from the session
 * store, seeded with the SavedStateHandle made from the creation extras. It then builds the
 * component and looks up the requested class's provider in that component's map.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import store.SessionStore

/**
 * The factory ScopedViewModelFactory hands the graph's view models to (Hilt's view-model
 * factory): each create builds a view-model component around the SavedStateHandle of the
 * creation extras and takes the view model from that component's binding for the class.
 * [kind] is the switch number R8 gave it among the classes it merged.
 */
class AdEvent(val store: SessionStore, val kind: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val component = store.savedStateHandle(extras.createSavedStateHandle()).build()
        // A class missing from the map fails at once with IllegalStateException instead of
        // returning null.
        val provider = (component as FragmentViewModelFactory).getHiltViewModelMap()[modelClass]
            ?: throw IllegalStateException(
                "Expected the @HiltViewModel-annotated class ${modelClass.name} to be available in the " +
                    "multi-binding of @HiltViewModelMap but none was found."
            )
        // The cast holds only if the map binds each class to a provider of that same class.
        return provider.get() as T
    }
}
