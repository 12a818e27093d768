package tk

/** Minified name of [app.bradevan.Inning2] (the game's plays list, DispatchingLambda case 21: an inning's sticky header). */
typealias l_2 = app.bradevan.Inning2
