package vi

import android.content.Context

/** Hilt's ApplicationContextModule: holds the application context (b). */
class b_2(@JvmField val b: Context)
