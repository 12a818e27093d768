package com.selterex.app.provider

/** The app's resources and date/time labels: the program's formatter (app.settings2.ResourceProvider). */
typealias ResourceProvider = app.settings2.DateLabelFormatter
