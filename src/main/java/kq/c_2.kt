package kq

/** Minified name of kotlin.time.DurationUnit. */
typealias c_2 = kotlin.time.DurationUnit
