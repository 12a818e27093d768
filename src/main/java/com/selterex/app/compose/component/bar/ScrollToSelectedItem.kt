package com.selterex.app.compose.component.bar

import androidx.compose.foundation.lazy.w_2
import kotlin.jvm.internal.f_2

// Scrolls to the selected item, waits briefly, then scrolls to it again.
internal suspend fun scrollToSelectedItem(listState: w_2, state: CalendarState) {
  // Scrolls twice with a 50 ms pause between, so a layout change after the first scroll still ends
  // on selectedIndex.
  f_2.r0(listState, state.selectedIndex, true)
  l8.b_2.U(50L)
  f_2.r0(listState, state.selectedIndex, true)
}
