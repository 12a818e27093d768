/*
 * Lets Kotlin files refer to javax.inject.Provider by the short name Provider.
 */
package inject

typealias Provider<T> = javax.inject.Provider<T>
