/*
 * Resolves the text highlight color through the resource provider's context.
 */
package com.selterex.app.widget

import androidx.core.content.ContextCompat

import com.scores.schedule.stats.football.nfl.R

private fun WidgetViewModel.highlightColor(): Int {
    return ContextCompat.getColor(resourceProvider.context, R.color.text_highlight)
}
