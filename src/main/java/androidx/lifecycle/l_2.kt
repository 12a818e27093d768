package androidx.lifecycle

/** Minified name of HasDefaultViewModelProviderFactory. */
typealias l_2 = HasDefaultViewModelProviderFactory
