/*
 * Reloads the widget's data when initialization reports that data is ready.
 */
package com.selterex.app.widget

import com.selterex.app.initialization.AppInitialization

internal fun SportsRemoteViewFactory.onInitializationProgress(progress: AppInitialization.Progress) {
    when (progress) {
        is AppInitialization.Progress.DataReady -> onDataSetChanged()
    }
}
