package app.config

import androidx.datastore.preferences.core.Preferences

/** A snapshot of a preferences DataStore, read by key. */
typealias ConfigBuilder = Preferences
