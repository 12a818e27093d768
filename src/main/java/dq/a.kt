package dq

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.serialization.decodeArguments
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer
import kotlin.reflect.KClass

/** Minified holder of navigation's typed-route helpers. */
object a {
    /** entry.toRoute<route>(): the route object decoded from the entry's arguments. */
    @OptIn(InternalSerializationApi::class)
    @SuppressWarnings("RestrictedApi")
    @JvmStatic
    fun d0(entry: NavBackStackEntry, route: KClass<*>): Any =
        route.serializer().decodeArguments(entry.arguments ?: Bundle(), entry.destination.arguments.mapValues { it.value.type })
}
