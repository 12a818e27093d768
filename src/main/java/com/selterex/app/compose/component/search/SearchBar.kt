/*
 * Turns a call with an explicit composer, changed flags and a default mask into a call to the
 * composable search.ui.SearchBar. restartableSkipping receives a key, the three arguments it
 * compares, the restart and update lambdas, and a body that resolves the background colour and
 * then draws the bar.
 */
package com.selterex.app.compose.component.search

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import com.selterex.app.compose.component.restartableSkipping
import search.ui.SearchState
import app.theme.ThemeProvider

/**
 * The other generation's search bar, in the form its restart lambdas call it (explicit composer;
 * default mask bit 1: the background left at its default, the theme's onSurface). The bar is the
 * program's search.ui.SearchBar: this hands on to it and registers the restart lambda (the
 * skipped one when the call is skipped, as the decompiled bodies do).
 */
fun SearchBar(state: SearchState, backgroundColor: Long, onSearch: (String) -> Unit, composer: Composer, changed: Int, default: Int) =
    composer.restartableSkipping(
        -1689183209, arrayOf(state, backgroundColor, onSearch), changed,
        SearchBarRestartLambda(state, backgroundColor, onSearch, changed, default),
        SearchBarUpdateLambda(state, backgroundColor, onSearch, changed, default),
    ) {
        // Bit value 2 of default means the caller left the colour out. With default = 2 the bar
        // takes the theme's onSurface; with default = 0 the Long is read as the Color's ULong
        // bits.
        val color = if (default and 2 != 0) ThemeProvider.colorScheme.current.onSurface else Color(backgroundColor.toULong())
        search.ui.SearchBar(state, color, onSearch)
    }
