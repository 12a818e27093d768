package app.settings2

/** Whether the screens leave their ad slots out (the remove-ads purchase or a pro build). */
fun AppConfig.hideAds(): Boolean = isAdFree()
