/*
 * Pairs a session id with a nullable pause Instant.
 */
package com.selterex.domain.model.config

import java.time.Instant

data class SessionState(
    val id: SessionId,
    val paused: Instant?
)
