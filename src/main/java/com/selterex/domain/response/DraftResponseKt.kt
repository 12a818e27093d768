package com.selterex.domain.response

import app.util.toSystemLocalDateTime
import java.time.LocalDateTime

/**
 * The rounds' start times on this device's clock, round 1 first.
 */
val DraftResponse.rounds: List<LocalDateTime>
    get() = roundInstants.map { it.toSystemLocalDateTime() }

/**
 * The number of rounds that have started: rounds start in order, so round n has started when n is
 * at most this.
 */
fun getLastRoundAvailable(response: DraftResponse): Int = response.rounds.count { it.isBefore(LocalDateTime.now()) }
