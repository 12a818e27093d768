/*
 * Maps a Java Class to its Kotlin KClass through the stdlib extension.
 */
package app.util2

import kotlin.reflect.KClass

/** Minified holder of kotlin-stdlib's JvmClassMappingKt: `O` is Class.kotlin. */
object t1_2 {
    @JvmStatic
    fun <T : Any> O(cls: Class<T>): KClass<T> = cls.kotlin
}
