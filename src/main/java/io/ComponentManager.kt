/*
 * Joins the short l() interface to Hilt's manager interface, so one generatedComponent
 * implementation answers both.
 */
package io

/**
 * Hilt's GeneratedComponentManager as the activity names it: generatedComponent() is the managed component (Hilt's
 * EntryPoints, which the screens' hiltViewModel() reaches, asks the activity for it through the library's interface).
 */
interface ComponentManager : b_2, dagger.hilt.internal.GeneratedComponentManager<Any> {
    override fun generatedComponent(): Any

    /**
     * Both names return the same component.
     */
    override fun l(): Any = generatedComponent()
}
