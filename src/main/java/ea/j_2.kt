/*
 * Wraps two untyped function objects as a Compose Saver. Saving calls the stored save function
 * with the scope and the value, and restoring calls restore with the saved value.
 */
package ea

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/** Minified name of the Saver that compose-runtime-saveable's Saver(save, restore) builds. */
@Suppress("UNCHECKED_CAST")
class j_2(
    @JvmField val save: Function2<*, *, *>,
    @JvmField val restore: Function1<*, *>,
) : Saver<Any?, Any> {
    override fun SaverScope.save(value: Any?): Any? = (save as (SaverScope, Any?) -> Any?).invoke(this, value)

    override fun restore(value: Any): Any? = (restore as (Any) -> Any?).invoke(value)
}
