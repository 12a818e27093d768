package app.ads

/**
 * A key as analytics take it: letters, digits and underscores only, at most 24 characters (the
 * limit for a user property name).
 */
fun String.toAnalyticsKey(): String = replace(Regex("[^A-Za-z0-9_]"), "_").take(24)
