package e3

/** Minified name of Compose's AnnotatedString (built with buildAnnotatedString, made from a String). */
typealias g_2 = androidx.compose.ui.text.AnnotatedString
