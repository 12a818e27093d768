/*
 * Gives Compose's writable MutableState the name a1, keeping its type parameter.
 */
package app.functions2

typealias a1<T> = androidx.compose.runtime.MutableState<T>
