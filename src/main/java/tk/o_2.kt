package tk

/** Minified name of [app.bradevan.PlateInfo] (the game's plays list, DispatchingLambda case 21: the plate: pitcher, batter, on deck). */
typealias o_2 = app.bradevan.PlateInfo
