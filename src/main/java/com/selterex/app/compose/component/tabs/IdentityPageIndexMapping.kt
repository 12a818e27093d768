package com.selterex.app.compose.component.tabs

// Maps each pager page to the tab with the same index.
internal val IdentityPageIndexMapping: (Int) -> Int = { it }
