package e3

import androidx.compose.ui.text.AnnotatedString

/** AnnotatedString.Range: [a_4] item, [b] start, [c] end. */
typealias e_2<T> = AnnotatedString.Range<T>

/** AnnotatedString.Range(item, start, end), called as (start, end, item). */
fun <T> e_2(start: Int, end: Int, item: T): AnnotatedString.Range<T> = AnnotatedString.Range(item, start, end)

val <T> AnnotatedString.Range<T>.a_4: T get() = item

val AnnotatedString.Range<*>.b: Int get() = start

val AnnotatedString.Range<*>.c: Int get() = end
