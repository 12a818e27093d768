package com.selterex.domain.ext

import java.time.Instant

/** The instant lies in the past (a token or cache time plus its lifetime has gone by). */
val Instant.isExpired: Boolean
    get() = isBefore(Instant.now())
