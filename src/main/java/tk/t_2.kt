package tk

/** Minified name of [app.bradevan.Drive2] (the game's plays list, DispatchingLambda case 21: a drive's sticky header). */
typealias t_2 = app.bradevan.Drive2
