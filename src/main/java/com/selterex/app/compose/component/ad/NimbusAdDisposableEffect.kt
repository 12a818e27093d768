/*
 * Calls onDestroy on a NimbusAdapter when it leaves composition or a different adapter takes its
 * place.
 */
package com.selterex.app.compose.component.ad

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import ob.NimbusAdapter

@Composable
internal fun NimbusAdDisposableEffect(adapter: NimbusAdapter) =
    DisposableEffect(adapter) {
        onDispose {
            adapter.onDestroy()
        }
    }
