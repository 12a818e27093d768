/*
 * Gives Kotlin files a short name for the ValueProvider type that the components use.
 */
package jo

typealias c_2<T> = ValueProvider<T>
