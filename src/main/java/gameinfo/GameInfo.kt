package gameinfo

import app.schedule.items.FootballFieldState
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.field.FootballFieldInfo
import com.selterex.domain.model.game.isLive
import gamedisplay.toFootballFieldState

/** Whether the game is in progress (the plays list's order: newest first while live). */
fun Game.isLive(): Boolean = isLive

/** The field of a drive as the game cards draw it (gamedisplay.toFootballFieldState). */
fun Game.footballField(info: FootballFieldInfo, isLiveDrive: Boolean): FootballFieldState =
    toFootballFieldState(this, info, isLiveDrive)
