/*
 * Game status for a finished game, carrying only styled status text.
 */
package app.schedule2

data class Complete(val status: androidx.compose.ui.text.AnnotatedString) : GameStatus2
