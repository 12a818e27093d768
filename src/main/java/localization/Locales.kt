package localization

import android.content.Context
import java.util.Locale

/** The first of the user's locales (the one the app's resources resolve against). */
fun Context.primaryLocale(): Locale = resources.configuration.locales[0]
