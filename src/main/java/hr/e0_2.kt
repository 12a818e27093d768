package hr

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer

/**
 * kotlinx.serialization's map serializers under their minified name (one class for both in the minified library;
 * [kind] 1 is the LinkedHashMap one, the only kind the callers use).
 */
fun <K, V> e0_2(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>, kind: Int): KSerializer<Map<K, V>> =
    when (kind) {
        1 -> MapSerializer(keySerializer, valueSerializer)
        else -> throw IllegalArgumentException("hr.e0_2: kind $kind")
    }
