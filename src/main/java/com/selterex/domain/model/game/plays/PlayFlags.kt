package com.selterex.domain.model.game.plays

/** A scoring play: its flag ("f") is "s" (the plays list shows the score after it). */
val Play.isScore: Boolean get() = flag == "s"

/** A penalty: its flag ("f") is "p" (the hockey plays list marks it). */
val Play.isPenalty: Boolean get() = flag == "p"
