/*
 * A one-argument function object whose behaviour depends on kind. Only kind 19 has a body; any
 * other kind throws IllegalArgumentException when invoked.
 */
package hr

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavHostController

/**
 * R8-merged Function1 capturing a Context; [kind] selects the body. Kind 19 is the restore half of
 * navigation-compose's NavController saver: a new controller (as the shell's factory makes it)
 * with the saved state restored.
 */
class q1_2(@JvmField val context: Context, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(saved: Any?): Any? = when (kind) {
        // A fresh controller comes from the factory call, and then the saved bundle is restored
        // into it. A null bundle is passed on to restoreState as it is.
        19 -> (com.moloco.sdk.internal.publisher.nativead.parser.a(context, 4).invoke() as NavHostController)
            .apply { restoreState(saved as Bundle?) }
        else -> throw IllegalArgumentException("hr.q1_2: kind $kind")
    }
}
