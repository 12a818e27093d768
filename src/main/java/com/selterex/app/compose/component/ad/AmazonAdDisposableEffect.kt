/*
 * Supplies the body of a DisposableEffect for one AmazonAdapter; each run ignores the scope and
 * returns what c_2 gives for the stored adapter and 12.
 */
package com.selterex.app.compose.component.ad

import amazon.AmazonAdapter
import androidx.activity.compose.c_2
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

internal class AmazonAdDisposableEffect(private val adapter: AmazonAdapter) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        return c_2(adapter, 12)
    }
}
