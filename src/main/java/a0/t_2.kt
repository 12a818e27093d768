package a0

import androidx.compose.ui.unit.Velocity

/** Foundation's DragEvent.DragStopped: the drag ended with [a] as its velocity. */
class t_2(val a: Velocity)
