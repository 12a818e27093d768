/*
 * Forwards each sport and league check on a team to the AppLeague extensions, which are imported
 * under other names. isCollege is declared on a nullable Team, so it can be called on a missing
 * team and then gives false.
 */
package com.selterex.domain.model.team

import com.selterex.domain.model.app.isBaseball as leagueIsBaseball
import com.selterex.domain.model.app.isBasketball as leagueIsBasketball
import com.selterex.domain.model.app.isCollege as leagueIsCollege
import com.selterex.domain.model.app.isFootball as leagueIsFootball
import com.selterex.domain.model.app.isHockey as leagueIsHockey
import com.selterex.domain.model.app.isWNBA as leagueIsWNBA
import com.selterex.domain.model.app.lastRecordGames as leagueLastRecordGames

/** The team's sport and league, as the team screens read them. */
val Team.isBaseball: Boolean get() = appLeague.leagueIsBaseball
val Team.isHockey: Boolean get() = appLeague.leagueIsHockey
val Team.isWNBA: Boolean get() = appLeague.leagueIsWNBA
/**
 * Unlike the property checks above, isFootball and isBasketball are functions, so callers must
 * write team.isFootball() and team.isBasketball().
 */
fun Team.isFootball(): Boolean = appLeague.leagueIsFootball
fun Team.isBasketball(): Boolean = appLeague.leagueIsBasketball

/** False for no team. */
val Team?.isCollege: Boolean get() = this != null && appLeague.leagueIsCollege

/** How many last games the team's "Last N" record covers. */
val Team.lastRecordGames: Int get() = appLeague.leagueLastRecordGames
