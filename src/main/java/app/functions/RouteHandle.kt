package app.functions

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavType
import androidx.navigation.toRoute
import kotlin.reflect.KType

/** The typed navigation route [T] of this screen, read back from its saved state. */
inline fun <reified T : Any> SavedStateHandle.createRouteHandle(typeMap: Map<KType, NavType<*>>): T = toRoute<T>(typeMap)
