@file:JvmName("RosterPlayerKt")

package com.selterex.domain.model.stats

/** A player flagged with excludeRoster = 1 is kept out of the roster list. */
val RosterPlayer.showInRoster: Boolean get() = excludeRoster != 1

/** Null when the depth chart gives no rookie flag; 1 marks a rookie. */
val PlayerDepthChartInfo.isRookie: Boolean? get() = rookie?.let { it == 1 }

/** A batter who came in for another (pinch hitter or runner): shown indented under the one he replaced. */
val RosterPlayer.substituteBatter: Boolean get() = position?.let { it.startsWith("PH") || it.startsWith("PR") } == true
