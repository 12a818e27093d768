/*
 * True when a total exists or any team entry has a spread or money line.
 */
package com.selterex.domain.model.game

val GameOdds.hasOdds: Boolean get() = total != null || teamOdds.any { it.spread != null || it.moneyLine != null }
