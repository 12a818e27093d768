/*
 * Passes the context through Dagger's null check for provided values: a null context throws
 * NullPointerException, and otherwise the same object is returned.
 */
package imaging

import android.content.Context
import dagger.internal.Preconditions

/** Dagger's @Provides check for the application context module's context. */
object ImageSourceSpec {
    @JvmStatic
    fun unwrap(context: Context): Context = Preconditions.checkNotNullFromProvides(context)
}
