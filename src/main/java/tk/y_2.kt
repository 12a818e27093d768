package tk

import app.bradevan.ContentModel
import app.bradevan.TimelineItem

/** Minified name of [ContentModel] (the plays list's state, DispatchingLambda case 21). */
typealias y_2 = ContentModel

/** The list's items, as case 21 reads them (`state.a`). */
val ContentModel.a: List<TimelineItem> get() = items
