package app.teamstats

/** The tab's message state (a string resource) under the name the view model builds it. */
typealias TaskState = MessageValue
