/*
 * Asks the team's AppLeague whether the team plays in a college league.
 */
@file:JvmName("TeamKt")

package com.selterex.domain.model.team

import com.selterex.domain.model.app.isCollege

fun Team.isCollege(): Boolean = appLeague.isCollege
