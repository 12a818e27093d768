/*
 * Two methods a view model implements to hear its screen resume and pause.
 */
package app.lifecycle

/**
 * A view model's share of its screen's lifecycle: the screen calls onResume when it resumes and
 * onPause when it pauses (see LifecycleCallbacksEffect).
 */
interface LifecycleCallbacks {
    fun onResume()
    fun onPause()
}
