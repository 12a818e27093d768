/*
 * Reads app facts from a context: the locale tag comes from the first locale in the resource
 * configuration, and debuggability comes from the FLAG_DEBUGGABLE bit of the application flags.
 */
package util

import android.content.Context
import android.content.pm.ApplicationInfo

/** The BCP 47 tag of the app's current locale, e.g. "en-US" (reports and analytics carry it). */
fun Context.localeTag(): String = resources.configuration.locales[0].toLanguageTag()

@JvmName("localeTagOf")
fun localeTag(context: Context): String = context.localeTag()

/** True for a debuggable build (its manifest's android:debuggable). */
fun isDebuggable(context: Context): Boolean =
    (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
