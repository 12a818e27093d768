package playtime

import com.selterex.domain.model.app.AppLeague
import com.selterex.domain.model.game.plays.Play

/** The game clock at a play as the plays list shows it (the feed's time, as the scores and penalties tabs show it); none when blank. */
@Suppress("UNUSED_PARAMETER")
fun Play.clockLabel(league: AppLeague): String? = time?.takeIf { it.isNotBlank() }
