package io

/** Hilt's GeneratedComponentManager as the activity names it: generatedComponent() is the managed component. */
interface ComponentManager : b_2 {
    fun generatedComponent(): Any

    override fun l(): Any = generatedComponent()
}
