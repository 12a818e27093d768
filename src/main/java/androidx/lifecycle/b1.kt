package androidx.lifecycle

/** Minified name of androidx.lifecycle.ViewModel. */
typealias b1 = androidx.lifecycle.ViewModel
