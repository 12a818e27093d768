/*
 * Holds class-wide lookup arrays and a character table built once through a shared codec, plus
 * per-instance position, mode and flag fields with a list of decode states and one state object
 * made with each instance.
 */
package app.text

import codec.CharCodec
import java.util.ArrayList

class CodeTables2 {
    companion object {
        @JvmField
        val scratch = CharCodec(8)
        @JvmField
        val chars = CharCodec.toChars("", scratch)
        @JvmField
        val runChars: IntArray = IntArray(0)
        @JvmField
        val packedCodes: IntArray = IntArray(0)
        @JvmField
        val masks: IntArray = IntArray(0)
        @JvmField
        val errorMessages: Array<String> = emptyArray()
        @JvmField
        val counts: IntArray = IntArray(0)
    }

    @JvmField
    var offset = 0
    @JvmField
    var start = 0
    @JvmField
    var end = 0
    @JvmField
    var length = 0
    @JvmField
    var index = 0
    @JvmField
    var mode = 0
    @JvmField
    var done = false
    @JvmField
    var input: CharSequence = ""
    @JvmField
    val stateStack = ArrayList<DecodeState>()
    @JvmField
    val holder = DecodeState()
}
