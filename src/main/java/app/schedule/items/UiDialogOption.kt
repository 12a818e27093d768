package app.schedule.items

/**
 * One choice of an options dialog: the key handed back when it is picked, and its label.
 */
data class UiDialogOption(val key: String, val label: String)
