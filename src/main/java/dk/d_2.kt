package dk

/** The home view model (release key "dk.d"). */
typealias d_2 = app.home.ScoresViewModel
