/*
 * Holds the divider lambdas as fields, so each list reuses the same lambda instance rather than
 * building a new one on every composition.
 */
package jl

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable

/** The settings pickers' list pieces: [A] the divider under a theme row, [B] under a time zone row. */
object b_2 {
    @JvmField
    val A: @Composable LazyItemScope.() -> Unit = { HorizontalDivider() }

    @JvmField
    val B: @Composable LazyItemScope.() -> Unit = { HorizontalDivider() }
}
