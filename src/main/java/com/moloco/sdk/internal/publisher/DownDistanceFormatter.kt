package com.moloco.sdk.internal.publisher

import com.selterex.domain.model.game.LiveStatusFootball

/** The readable name the widget worker gives the down-and-distance helpers of [d0_2]. */
object DownDistanceFormatter {
    /** "1st & 10"; null before the first down is known. */
    fun format(down: Int?, yardsToGo: Int?): String? = d0_2.q(down, yardsToGo)

    /** "Red Zone" inside the opponent's 20, else the ball's yard line; null when the spot is unknown. */
    fun redZone(status: LiveStatusFootball): String? = d0_2.F(status)
}
