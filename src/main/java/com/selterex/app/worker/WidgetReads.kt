package com.selterex.app.worker

import analytics.events.Event
import app.settings2.AppConfig
import appinfo.AppInfoImpl
import com.selterex.domain.model.app.App
import com.selterex.domain.model.game.Game

/** What the widget worker reads from the graph's app info (bound as [Event]): the app it is. */
internal val Event.app: App get() = (this as AppInfoImpl).app

/** The game's scores show unless the settings hide them for it. */
internal suspend fun AppConfig.showScores(game: Game): Boolean = !isScoreHidden(game)

/** The TV channel setting (shown on the schedule's cards too). */
internal suspend fun AppConfig.isTvEnabled(): Boolean = showTv()
