package hr

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

/**
 * A primitive serializer of kotlinx.serialization under its minified name; its one caller (the MRAID command
 * serializers, a map of feature names) is read as Boolean (MRAID's `supports` flags).
 */
object g_2 {
    @JvmField
    val a: KSerializer<Boolean> = Boolean.serializer()
}
