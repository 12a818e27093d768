package tk

/** Minified name of [app.bradevan.PlayDetail] (the game's plays list, DispatchingLambda case 21: a play under a period with both teams). */
typealias s_2 = app.bradevan.PlayDetail
