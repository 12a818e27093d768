package com.selterex.domain.model.game.field

/** The count of a live at-bat as the widget shows it: balls-strikes, then the outs ("2-1, 1 out"); null without a count. */
fun BaseballFieldInfo.getCountString(): String? = count?.let {
    "${it.balls}-${it.strikes}, ${it.outs} ${if (it.outs == 1) "out" else "outs"}"
}
