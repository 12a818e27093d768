// Stand-in for the Firebase Crashlytics KTX custom-keys builder (setCustomKeys { key(..) }).
@file:JvmName("CrashlyticsKt")
package com.google.firebase.crashlytics

class KeyValueBuilder(private val crashlytics: FirebaseCrashlytics) {
    fun key(key: String, value: Boolean) = crashlytics.setCustomKey(key, value.toString())

    fun key(key: String, value: String) = crashlytics.setCustomKey(key, value)

    fun key(key: String, value: Int) = crashlytics.setCustomKey(key, value.toString())

    fun key(key: String, value: Long) = crashlytics.setCustomKey(key, value.toString())
}

fun FirebaseCrashlytics.setCustomKeys(init: KeyValueBuilder.() -> Unit) {
    KeyValueBuilder(this).init()
}
