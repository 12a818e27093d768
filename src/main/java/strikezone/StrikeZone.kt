package strikezone

/** The at-bat's strike zone under the name the plays list uses (app.baseball2.StrikeZoneState). */
typealias StrikeZone = app.baseball2.StrikeZoneState
