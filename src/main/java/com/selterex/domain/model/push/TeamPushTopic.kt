/*
 * Holds team topic prefixes; the only entry is Favorite, keyed "team_fave_".
 */
package com.selterex.domain.model.push

enum class TeamPushTopic(val key: String) {
    Favorite("team_fave_")
}
