package tk

/** Minified name of [app.bradevan.PeriodItem] (the game's plays list, DispatchingLambda case 21: a period's sticky header). */
typealias v_2 = app.bradevan.PeriodItem
