package app.scrolltable

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState

class ScrollOffsetAnimation(
    private val scrollState: LazyListState,
    private val offset: Long,
    private val kind: Int
) {
    suspend operator fun invoke() {
        // The low 32 bits of the packed offset hold its y component.
        val offsetY = Float.fromBits(offset.toInt())
        // Scrolls by the negated y, so a positive offset moves the list back toward the start.
        scrollState.animateScrollBy(-offsetY)
    }
}
