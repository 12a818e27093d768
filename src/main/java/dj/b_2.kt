package dj

/** The activity's URI launcher (TaskState.LocalUriLauncher). */
typealias b_2 = app.links.UriLauncher
