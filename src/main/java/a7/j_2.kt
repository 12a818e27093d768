package a7

import androidx.compose.ui.text.input.OffsetMapping

typealias j_2 = OffsetMapping

/** originalToTransformed(offset). */
fun OffsetMapping.b(offset: Int): Int = originalToTransformed(offset)
