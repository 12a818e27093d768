package tk

/** Minified name of [app.bradevan.ClockPlay] (the game's plays list, DispatchingLambda case 21: a play under a period label). */
typealias w_2 = app.bradevan.ClockPlay
