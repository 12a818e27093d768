package androidx.lifecycle

/** Minified name of androidx.lifecycle.LifecycleCoroutineScope. */
typealias t_2 = LifecycleCoroutineScope
