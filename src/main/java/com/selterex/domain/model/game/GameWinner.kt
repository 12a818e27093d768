package com.selterex.domain.model.game

/** The winner's team id in the call form the widget worker uses ([winningTeamId]); null on a tie. */
fun Game.getWinningTeamId(): Int? = winningTeamId
