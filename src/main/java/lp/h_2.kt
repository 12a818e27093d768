package lp

/**
 * kotlin.Lazy under its minified name, as Java classes cast to it (a lazily built value; `wr.g_2.J` makes one).
 */
interface h_2<out T> : Lazy<T>
