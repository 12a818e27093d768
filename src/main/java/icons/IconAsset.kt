package icons

import androidx.annotation.DrawableRes

/** An icon drawn from a drawable resource (the schedule's no-connection title shows one inline). */
data class IconAsset(@DrawableRes val resId: Int)
