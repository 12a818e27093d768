package app.theme

import androidx.compose.ui.graphics.Color

// The colours of the pitch markers in the strike zone, by the pitch's result.

/** A ball. */
val PitchBallColor = Color(0xFF2E9E4F)

/** A strike (called, swinging or foul). */
val PitchStrikeColor = Color(0xFFD83A34)

/** A ball put in play. */
val PitchInPlayColor = Color(0xFF2F6FD6)

/** A pickoff or other action between pitches. */
val PitchPickoffColor = Color(0xFFE0A100)

/** A result the app doesn't know. */
val PitchUnknownColor = Color(0x73FFFFFF)
