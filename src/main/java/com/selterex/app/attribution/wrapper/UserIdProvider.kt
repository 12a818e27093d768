/*
 * Hands out one random UUID per install, created on the first request and kept in the private
 * "attribution" preferences, so later calls and launches reuse it.
 */
package com.selterex.app.attribution.wrapper

import android.content.Context
import java.util.UUID

/**
 * The anonymous id the crash and analytics reports carry for this install: made once, kept in the
 * app's private preferences.
 */
class UserIdProvider(context: Context) {
    private val preferences = context.getSharedPreferences("attribution", Context.MODE_PRIVATE)

    /**
     * Synchronized so that two threads racing on first use cannot each create and store a
     * different id; apply writes to disk asynchronously, but the value is readable from the
     * preferences at once.
     */
    @Synchronized
    fun getUserId(): String =
        preferences.getString(KEY_USER_ID, null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY_USER_ID, it).apply() }

    private companion object {
        const val KEY_USER_ID = "userId"
    }
}
