package com.selterex.app.compose.theme

import ui.AppBarRipple

/**
 * Default value factory for LocalAppBarRipple.
 */
val LocalAppBarRippleFactory: () -> Any = { AppBarRipple() }
