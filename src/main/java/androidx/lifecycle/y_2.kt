package androidx.lifecycle

/** Minified name of androidx.lifecycle.LifecycleOwner. */
typealias y_2 = androidx.lifecycle.LifecycleOwner

/** lifecycle.addObserver(observer). */
fun Lifecycle.a(observer: LifecycleObserver) = addObserver(observer)
