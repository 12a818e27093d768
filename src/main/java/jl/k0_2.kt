package jl

/** The time zone picker's view model. */
typealias k0_2 = app.settings3.TimeZoneViewModel
