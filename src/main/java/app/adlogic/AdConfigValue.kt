package app.adlogic

import app.data.AdConfigHolder
import com.selterex.domain.model.ads.AdConfiguration

/** The ad configuration the holder has now (the default one until the app config loaded). */
fun AdConfigHolder.currentAdConfiguration(): AdConfiguration = configFlow.value
