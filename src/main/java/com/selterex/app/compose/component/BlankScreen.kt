package com.selterex.app.compose.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * An empty screen (what a destination shows while it has nothing to draw), in the compiled form
 * its restart lambda calls. No file held its body.
 */
fun BlankScreen(composer: Composer, changed: Int) =
    composer.restartable(1282405745, BlankScreenLambda(changed)) { Box(Modifier.fillMaxSize()) }
