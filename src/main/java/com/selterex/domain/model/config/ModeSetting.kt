package com.selterex.domain.model.config

/** The day/night mode setting: Settings.Mode under the name its callers import. */
typealias ModeSetting = Settings.Mode
