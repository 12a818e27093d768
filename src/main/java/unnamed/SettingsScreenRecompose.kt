/*
 * Recomposes the settings shell: invoke casts the captured value to the view model and the first
 * argument to the composer, runs SettingsScreen with them and returns Unit, so an argument of
 * another type ends in a ClassCastException.
 */
package unnamed

import androidx.compose.runtime.Composer
import app.home.ScoresViewModel

/**
 * The shell's recompose lambda: SettingsScreen run again with the same view model. It is kind 1 of
 * DispatchLambda (an R8 merge of unrelated bodies that stays out), written out with its constructor
 * shape (the changed flags are not kept: 1 is passed, which forces the restart to recompose).
 */
class SettingsScreenRecompose(unused: Int, @JvmField val kind: Int, @JvmField val captured: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        SettingsScreen(captured as ScoresViewModel, composer as Composer, kotlinx.coroutines.w_2.X(1))
        return Unit
    }
}
