package androidx.lifecycle

/** Minified name of androidx.lifecycle.SavedStateHandle (the view-model component's handle). */
typealias s0_2 = SavedStateHandle
