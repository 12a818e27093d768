/*
 * Function object that reads the activity system service from the context, giving null when it is
 * absent or not an ActivityManager.
 */
package com.selterex.app.provider

import android.app.ActivityManager
import android.content.Context

internal class DeviceInfoActivityManagerLookup(
    private val context: Context
) : () -> ActivityManager? {
    override fun invoke(): ActivityManager? =
        context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
}
