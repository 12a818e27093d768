package app.config

import app.data.AdConfigHolder
import com.selterex.domain.model.ads.AdConfiguration

/**
 * The ad configuration the holder has now.
 */
fun AdConfigHolder.toAdConfiguration(): AdConfiguration = configFlow.value
