/*
 * Joins three parts in order; a null part appears as the text null.
 */
package unnamed

/** String building as the Java files call it (an R8-merged helper): the parts joined in order. */
object Strings {
    @JvmStatic
    fun concat(first: String?, second: String?, third: String?): String = first + second + third
}
