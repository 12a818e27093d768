/*
 * Converts AlarmKey navigation arguments to and from their key string, both in bundles and in
 * route text.
 */
package fk

import android.os.Bundle
import androidx.navigation.NavType
import com.selterex.domain.model.alarm.AlarmKey

/**
 * The navigation type of the Notifications sheet's [AlarmKey] argument (DispatchingLambda case 9 maps
 * `typeOf<AlarmKey>()` to [a]): the key travels in its stored form ("game_12", "team_3") and is read back by
 * [AlarmKey.from].
 */
object g_2 {
    /**
     * false disallows null values for the argument.
     */
    @JvmField
    val a: NavType<AlarmKey> = object : NavType<AlarmKey>(false) {
        override fun put(bundle: Bundle, key: String, value: AlarmKey) {
            // Storing through serializeAsValue keeps the bundle and the route using the same
            // string.
            bundle.putString(key, serializeAsValue(value))
        }

        // A missing entry gives null rather than throwing.
        override fun get(bundle: Bundle, key: String): AlarmKey? = bundle.getString(key)?.let { AlarmKey.from(it) }

        // An unparseable string throws NullPointerException.
        override fun parseValue(value: String): AlarmKey = AlarmKey.from(value)!!

        override fun serializeAsValue(value: AlarmKey): String = value.key
    }
}
