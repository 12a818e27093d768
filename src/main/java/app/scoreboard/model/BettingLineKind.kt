package app.scoreboard.model

/** The betting lines that carry a marker in the game's odds (LineType.toBettingLineKind). */
enum class BettingLineKind {
    Spread,
    Moneyline,
    Total,
}
