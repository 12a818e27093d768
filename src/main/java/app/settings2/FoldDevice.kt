package app.settings2

import android.content.Context
import android.content.pm.PackageManager

/** A foldable reports the hinge-angle sensor. */
val Context.isFoldDevice: Boolean
    get() = packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_HINGE_ANGLE)
