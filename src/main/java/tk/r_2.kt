package tk

/** Minified name of [app.bradevan.Period] (the game's plays list, DispatchingLambda case 21: a period's header with both teams). */
typealias r_2 = app.bradevan.Period
