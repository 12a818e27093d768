package tk

/** Minified name of [app.bradevan.Pitch2] (the game's plays list, DispatchingLambda case 21: a pitch). */
typealias m_2 = app.bradevan.Pitch2
