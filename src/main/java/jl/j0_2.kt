package jl

import app.settings3.TimeZoneOption

/** A time zone picker row. */
typealias j0_2 = TimeZoneOption

/** The row's list key: the zone id (null for the automatic zone). */
val TimeZoneOption.a_4: String? get() = timeZoneId
