package provider

/** The schedule's weeks and dates under the name the team schedule takes them (the graph's ScheduleRepository). */
typealias ScheduleProvider = analytics.events.ScheduleRepository
