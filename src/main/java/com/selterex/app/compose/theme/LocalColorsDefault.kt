package com.selterex.app.compose.theme

/**
 * Local providers here are set from the MainTheme composable
 */

val LocalColorsDefault: () -> Any = {
    error("no LocalColors".toString())
}
