package tk

/** Minified name of [app.bradevan.PlayItem] (the game's plays list, DispatchingLambda case 21: a football play under its drive). */
typealias u_2 = app.bradevan.PlayItem
