package tk

import app.bradevan.TimelineItem

/** Minified name of [TimelineItem] (an item of the plays list, DispatchingLambda case 21). */
typealias x_2 = TimelineItem

/** The item's key (case 21 reads it under two names, by item class). */
val TimelineItem.a_4: String get() = key

/** The item's key. */
val TimelineItem.a: String get() = key
