package com.selterex.domain.model.game

import com.selterex.domain.model.league.Sport
import java.time.LocalDate
import java.time.ZoneId

/** The day the game starts, in the device's time zone. */
fun Game.getStartDay(): LocalDate = start.atZone(ZoneId.systemDefault()).toLocalDate()

/** How many last games the matchup's recent record counts: 5 in football (a short season), else 10. */
fun Game.getLastRecordGames(): Int = if (sport == Sport.Football) 5 else 10
