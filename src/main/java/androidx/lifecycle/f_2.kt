/*
 * Routes four lifecycle callbacks to overridable methods that do nothing by default; onCreate and
 * onDestroy keep their default empty bodies.
 */
package androidx.lifecycle

/**
 * Minified name of androidx.lifecycle.DefaultLifecycleObserver, with its callbacks under the
 * letters the callers override: t = onStart, h = onResume, j = onPause, l = onStop (the order
 * app.lifecycle.VisibilityObserver relies on).
 */
interface f_2 : DefaultLifecycleObserver {
    fun t(owner: LifecycleOwner) {}
    fun h(owner: LifecycleOwner) {}
    fun j(owner: LifecycleOwner) {}
    fun l(owner: LifecycleOwner) {}

    /**
     * Each override calls its letter method, so implementers override the letter, not the
     * callback.
     */
    override fun onStart(owner: LifecycleOwner) = t(owner)
    override fun onResume(owner: LifecycleOwner) = h(owner)
    override fun onPause(owner: LifecycleOwner) = j(owner)
    override fun onStop(owner: LifecycleOwner) = l(owner)
}
