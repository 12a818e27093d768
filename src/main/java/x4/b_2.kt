package x4

/** Minified name of androidx.datastore.preferences.core.MutablePreferences. */
typealias b_2 = androidx.datastore.preferences.core.MutablePreferences
