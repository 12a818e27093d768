package com.selterex.app.compose.screen.news

import androidx.compose.runtime.Composer

/**
 * Holds one shared lambda instance so the same empty content is reused instead of being rebuilt on
 * each composition.
 */
internal object ComposableSingletonsNewsScreen {
    val `lambda-1`: (Composer, Int) -> Unit = { composer, changed ->
        // Empty content: only skips when recomposition can be skipped
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
