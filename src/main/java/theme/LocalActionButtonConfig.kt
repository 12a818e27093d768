package theme

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The ripple of the top bar's action buttons: white, as they sit on the theme-coloured bar. */
@OptIn(ExperimentalMaterial3Api::class)
val LocalActionButtonConfig = staticCompositionLocalOf { RippleConfiguration(color = Color.White) }
