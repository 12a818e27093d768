package com.selterex.domain.model.stats.game

import com.selterex.domain.model.stats.StatsOrder

/** Which team's value of the stat is the better one ("o": "a" the lower, "d" the higher). */
val TeamGameStat.order: StatsOrder get() = StatsOrder.from(orderStr)

/** A sub-line of the stat above it (row type "s"), shown indented. */
val TeamGameStat.secondary: Boolean get() = rowType == "s"
