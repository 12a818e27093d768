/*
 * Calls onDestroy on a BackFillAdapter when it leaves composition or is replaced by another
 * adapter.
 */
package com.selterex.app.compose.component.ad

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import ob.BackFillAdapter

@Composable
internal fun BackFillAdDisposableEffect(adapter: BackFillAdapter) =
    DisposableEffect(adapter) {

        onDispose {
            adapter.onDestroy()
        }
    }
