/*
 * Extension flags derived from a Channel: GameListAndScreen enables both, and None enables
 * neither.
 */
@file:JvmName("SettingsKt")

package com.selterex.domain.model.config

val Settings.Channel.showInGameList
    get() = this == Settings.Channel.GameList || this == Settings.Channel.GameListAndScreen

val Settings.Channel.showOnGameScreen
    get() = this == Settings.Channel.GameScreen || this == Settings.Channel.GameListAndScreen
