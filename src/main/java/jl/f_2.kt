package jl

import app.settings3.FavoriteTeamsItem

/** A theme picker row. */
typealias f_2 = FavoriteTeamsItem

/** The row's list key: its id. */
val FavoriteTeamsItem.a_4: String get() = id
