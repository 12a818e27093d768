/*
 * Hands navigation requests to the host as untyped route objects. The top-level navigate only
 * forwards to the provider it is given.
 */
package com.selterex.app.provider

/**
 * Navigation as the other generation's view models ask for it: a route object (a screen, a route
 * of com.selterex.app.compose.navigation, NavigationAction.Back) handed to the navigation host.
 */
interface NavigationProvider {
    fun navigate(route: Any)

    fun navigateToTeam(teamId: Int)
}

/** The same, as the tap handlers call it. */
fun navigate(provider: NavigationProvider, route: Any) = provider.navigate(route)
