package androidx.lifecycle

/** Minified name of androidx.lifecycle.ViewModel (the base of app.lifecycle.VisibilityObserver). */
typealias b1 = ViewModel
