package tk

/** Minified name of [app.bradevan.Play2] (the game's plays list, DispatchingLambda case 21: a baseball play, tappable for its details). */
typealias p_2 = app.bradevan.Play2
