package com.selterex.app.provider

import app.settings2.AppConfig
import kotlinx.coroutines.CoroutineScope

/**
 * The application's remote configuration holder (SwitchingProvider2 #53; SelteRex only checks it
 * was injected). Nothing in the tree reads a member of it, so it holds just what the graph gives.
 */
class RemoteConfigProvider(
    val appConfig: AppConfig,
    val scope: CoroutineScope,
)
