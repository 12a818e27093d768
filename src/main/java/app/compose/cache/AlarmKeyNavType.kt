/*
 * Lets an AlarmKey travel as a navigation argument by writing its key string and reading it back
 * through AlarmKey.from.
 */
package app.compose.cache

import android.os.Bundle
import androidx.navigation.NavType
import com.selterex.domain.model.alarm.AlarmKey

/**
 * Navigation argument type for [AlarmKey], stored as its key string.
 */
class AlarmKeyNavType(
    isNullableAllowed: Boolean
) : NavType<AlarmKey>(isNullableAllowed) {
    override fun get(bundle: Bundle, key: String): AlarmKey? {
        val value = bundle.getString(key) ?: return null
        // A missing entry gives null, but a string that AlarmKey.from rejects throws instead.
        return AlarmKey.from(value) ?: throw RuntimeException("invalid alarm key")
    }

    override fun parseValue(value: String): AlarmKey =
        AlarmKey.from(value) ?: throw RuntimeException("invalid alarm key")

    override fun put(
        bundle: Bundle,
        key: String,
        value: AlarmKey
    ) {
        bundle.putString(key, value.key)
    }

    /**
     * This is the same string put stores, so parseValue can read it back.
     */
    override fun serializeAsValue(value: AlarmKey): String = value.key
}
