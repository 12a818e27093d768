/*
 * Game status for an upcoming game: styled status text, optional odds and a long preseason name
 * flag.
 */
package app.schedule2

data class Scheduled(
    val status: androidx.compose.ui.text.AnnotatedString,
    val odds: String?,
    val longPreseasonName: Boolean
) : GameStatus2
