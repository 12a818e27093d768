package com.selterex.domain.ext

import java.time.Instant
import java.time.ZoneOffset

/** The database and server form of an instant, in UTC: yyyy-MM-dd'T'HH:mm:ss'Z'. */
fun Instant.formatInstant(): String = InstantDatabaseFormatProvider().format(atOffset(ZoneOffset.UTC))
