package app.lineups

import androidx.annotation.StringRes

/** The lineup tab's message: no lineup yet, or none for a game under way. */
data class GameSubtitleLive(@StringRes val messageResource: Int) : LineupsState
