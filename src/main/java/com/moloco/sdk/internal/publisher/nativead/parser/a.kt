/*
 * Defers building a value from a held Context until invoked, choosing the body by kind. Only kind
 * 4 builds anything; every other kind throws IllegalArgumentException.
 */
package com.moloco.sdk.internal.publisher.nativead.parser

import android.content.Context
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator

/**
 * R8-merged Function0 capturing a Context (the class name is the minified one the callers use);
 * [kind] selects the body. Kind 4 is navigation-compose's createNavController: a NavHostController
 * with the composable and dialog navigators.
 */
class a(@JvmField val context: Context, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        // Both navigators are registered so that a NavHost using this controller can show
        // composable and dialog destinations.
        4 -> NavHostController(context).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            navigatorProvider.addNavigator(DialogNavigator())
        }
        else -> throw IllegalArgumentException("nativead.parser.a: kind $kind")
    }
}
