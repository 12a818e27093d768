/*
 * Sets the stored NavType on a navigation argument builder and marks the argument non-nullable,
 * giving one reusable setter per type.
 */
package com.selterex.app.ext

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

class NavArgumentTypeSetter(private val navType: NavType<*>) : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        val argumentBuilder = navArgument
        argumentBuilder.type = navType
        argumentBuilder.nullable = false
    }
}
