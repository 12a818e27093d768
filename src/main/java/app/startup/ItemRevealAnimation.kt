/*
 * Reveals list items one after another by driving a per-item Animatable from 0 to 1, with the
 * animatables kept in a Compose MutableState list indexed like the items. run() waits delayMillis,
 * then suspends on each 400 ms tween before moving on to the next item.
 */
package app.startup

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import app.ui.ItemListState
import kotlinx.coroutines.delay

internal class ItemRevealAnimation(
    private val listState: ItemListState,
    private val animations: MutableState<List<Animatable<Float, AnimationVector1D>>>,
    private val delayMillis: Long
) {
    // Animates each item's value from 0 to 1 in turn, adding missing animatables as needed
    suspend fun run() {
        // An empty list clears the stored animatables and skips the delay.
        if (listState.items.isEmpty()) {
            animations.value = emptyList()
            return
        }
        delay(delayMillis)
        listState.items.forEachIndexed { index, _ ->
            if (animations.value.size <= index) {
                // Copying and reassigning makes the change visible to state readers, and adding
                // one entry per missing index keeps positions aligned with items.
                val list = animations.value.toMutableList()
                list.add(Animatable(0f))
                animations.value = list
            }
            // Only values still at 0 animate; e.g. rerun with three items at 1 and one new item,
            // only index 3 animates.
            if (animations.value[index].value == 0f) {
                animations.value[index].animateTo(1f, tween(400))
            }
        }
    }
}
