/*
 * Lowercases names for reports. AppType and Store use the entry name, and AppLeague uses its
 * shortName, so NFL gives "nfl".
 */
package com.selterex.domain.model.league

import com.selterex.domain.model.app.AppLeague

// The lowercase names the analytics and crash reports carry for the build's type, store and league.

val AppType.analyticsValue: String
    get() = name.lowercase()

val Store.analyticsValue: String
    get() = name.lowercase()

val AppLeague.analyticsValue: String
    get() = shortName.lowercase()
