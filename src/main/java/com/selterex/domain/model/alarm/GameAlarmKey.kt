package com.selterex.domain.model.alarm

import com.selterex.domain.model.game.Game

/** The key of the game's own alarm. */
val Game.alarmKey: AlarmKey get() = AlarmKey.GameAlarm(id)
