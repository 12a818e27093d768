package androidx.lifecycle

/** Minified name of androidx.lifecycle.LifecycleOwner. */
typealias y_2 = androidx.lifecycle.LifecycleOwner
