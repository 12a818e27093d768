/*
 * Updates the current node's key hash from code that drives the composer by hand.
 */
package unnamed

import androidx.compose.runtime.Composer

/** The node helpers the decompiled layout bodies of this package call with the composer passed by hand. */
object ComposeNodeUtils {
    /**
     * Writes the composition's key hash to the node just created or reused (compose-ui's
     * `set(compositeKeyHash, SetCompositeKeyHash)`): remembers [value] and applies [setter] to the node.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun updateCompositeKeyHash(keyHash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) {
        // The value goes into the remembered slot first; then the setter is recorded to run on the
        // node with keyHash.
        composer.updateRememberedValue(value)
        composer.apply(keyHash, setter as Function2<Any?, Int, Unit>)
    }
}
