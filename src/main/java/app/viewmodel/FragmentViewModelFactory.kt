/*
 * Declares the lookup that AdEvent uses: view-model providers keyed by their Java class.
 */
package app.viewmodel

/**
 * Hilt's entry point of the view-model component (FragmentComponent): the providers of the
 * view models it builds, by class.
 */
interface FragmentViewModelFactory {
    fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<*>>
}
