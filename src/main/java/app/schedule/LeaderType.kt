package app.schedule

/**
 * Whose leaders the stat leaders screens show.
 */
enum class LeaderType { Player, Team }

/**
 * The college division the leaders are drawn from; All sets no division.
 */
enum class LeaderFilter { All, FBS, FCS }
