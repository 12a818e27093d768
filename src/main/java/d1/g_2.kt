package d1

/** Minified name of the bottom-sheet navigator (bottomsheet/BottomSheetNavigator.kt). */
typealias g_2 = bottomsheet.BottomSheetNavigator
