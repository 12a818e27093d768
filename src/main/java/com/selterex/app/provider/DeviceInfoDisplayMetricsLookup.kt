/*
 * Function object that returns the display metrics of the context's resources, read again on every
 * invoke.
 */
package com.selterex.app.provider

import android.content.Context
import android.util.DisplayMetrics

internal class DeviceInfoDisplayMetricsLookup(
    private val context: Context
) : () -> DisplayMetrics {
    override fun invoke(): DisplayMetrics = context.resources.displayMetrics
}
