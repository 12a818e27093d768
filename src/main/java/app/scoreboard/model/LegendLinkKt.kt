/*
 * Turns a LegendScreenLink into a legend sheet route using the key's raw value.
 */
package app.scoreboard.model

import com.selterex.app.navigation.Route

public fun LegendScreenLink.toRoute(): Route.Sheet.Legend {
    return Route.Sheet.Legend(key.value, leagueId)
}
