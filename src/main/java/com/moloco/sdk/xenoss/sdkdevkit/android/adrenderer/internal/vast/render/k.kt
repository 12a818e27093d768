package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

import analytics.events.Event
import analytics.events.LogIdProvider
import android.content.Context
import android.net.ConnectivityManager
import api.AccountApi
import app.data.AdConfigHolder
import app.settings2.AppConfig
import app.settings2.FavoriteTeamsProvider
import app.settings2.TeamFavoritesRepository
import app.settings2.TimeZoneController
import kotlinx.coroutines.CoroutineDispatcher
import repository.TeamRepository

/**
 * Stands for the vendor's VAST renderer (the class the release build merged under this name), as
 * SwitchingProvider's settings case builds it for vast.VastRenderParams.vastRendererV1: a plain
 * holder of what the graph passes. Nothing in the tree calls a member of it.
 */
class k(
    val context: Context,
    val configuration: TeamFavoritesRepository,
    val appInfo: Event,
    val adConfigHolder: AdConfigHolder,
    val logIdProvider: LogIdProvider,
    val connectivityManager: ConnectivityManager,
    val timeZoneController: TimeZoneController,
    val accountApi: AccountApi,
    val appConfig: AppConfig,
    val teamRepository: TeamRepository,
    val favoriteTeamsProvider: FavoriteTeamsProvider,
    val dispatcher: CoroutineDispatcher,
)
