/*
 * Delegates invocation to the outer initializer's initialize, always passing 2.
 */
package com.selterex.app.initialization

internal class NetworkAppInvoke(private val outer: NetworkAppInitialization) {
    suspend operator fun invoke() = outer.initialize(2)
}
