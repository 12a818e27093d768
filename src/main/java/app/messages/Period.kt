/*
 * A period header row: a stable key plus its label.
 */
package app.messages

data class Period(
    val key: String,
    val label: String,
) : TaskState
