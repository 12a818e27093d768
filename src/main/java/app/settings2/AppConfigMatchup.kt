package app.settings2

import app.schedule.PlayerMode
import com.selterex.domain.model.app.headshotsAvailable
import app.schedule.TeamMode
import java.util.Locale

/** Whether the game screen shows the TV channel (the TV setting's screen choices). */
suspend fun AppConfig.showTvNetworks(): Boolean = getPlayerMode().let { it == PlayerMode.Screen || it == PlayerMode.ScreenAndList }

/** Whether the game screen shows the radio station (the radio setting's screen choices). */
suspend fun AppConfig.showRadioNetworks(): Boolean = getDefaultPlayerMode().let { it == PlayerMode.Screen || it == PlayerMode.ScreenAndList }

/** The temperature unit the weather is shown in. */
suspend fun AppConfig.temperatureUnit(locale: Locale): TeamMode = teamMode(locale)

/** Whether headshots exist for this app's players. */
fun AppConfig.hasHeadshots(): Boolean = app.headshotsAvailable

/** A tester's install (the server's hidden-features switch, which also opens live sharing): no ticket links. */
suspend fun AppConfig.isTestMode(): Boolean = isLiveShareEnabled()

/** Whether player headshots are shown (the headshots setting). */
suspend fun AppConfig.shouldShowHeadshots(): Boolean = showHeadshots()
