package y0

/** Minified name of androidx.compose.material.ModalBottomSheetValue (Hidden, Expanded, HalfExpanded). */
typealias o0_2 = androidx.compose.material.ModalBottomSheetValue
