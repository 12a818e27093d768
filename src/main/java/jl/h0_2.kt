package jl

/** The theme picker's view model. */
typealias h0_2 = app.settings3.FavoriteTeamsViewModel
