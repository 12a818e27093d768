/*
 * Keeps two maps in public fields, saved values per key and live registries per key, plus two
 * extensions that forward contains and set on the registry map.
 */
package r1

import androidx.collection.MutableScatterMap
import androidx.compose.runtime.saveable.SaveableStateRegistry

/**
 * Compose runtime's SaveableStateHolder as its provider's effect reads it: [a_4] the saved states by key,
 * [b] the registries of the keys shown now.
 */
class d_2 {
    /**
     * LinkedHashMap keeps keys in insertion order and accepts a null key.
     */
    @JvmField
    val a_4: MutableMap<Any?, Map<String, List<Any?>>> = LinkedHashMap()

    @JvmField
    val b: MutableScatterMap<Any?, SaveableStateRegistry> = MutableScatterMap()
}

/** contains(key). */
fun MutableScatterMap<Any?, SaveableStateRegistry>.b(key: Any?): Boolean = contains(key)

/** set(key, registry). */
fun MutableScatterMap<Any?, SaveableStateRegistry>.m(key: Any?, registry: SaveableStateRegistry) = set(key, registry)
