package x4

/** Minified name of androidx.datastore.preferences.core.Preferences.Key (used raw). */
typealias d_2 = androidx.datastore.preferences.core.Preferences.Key<Any>
