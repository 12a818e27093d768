/*
 * Finishes a token by reading the first and last characters of the window of input from index up
 * to end, storing the outcome and last character in holder, saving start on stateStack, and
 * shrinking the window. It then maps the first character to a result through AppConfig.tokenFor.
 * peekChar and remaining measure from index, while skip trims from end. The companion object fills
 * four int tables at class load by expanding character strings and also holds the error messages
 * that skip throws.
 */
package app.text

import codec.CharCodec as AppConfig
import token.TokenResult

// Holds the token-finishing step, the character peeking, remaining-length and
// skip helpers, and the static lookup tables built at class load.
class CodeTables3 {
    var input: CharSequence = ""
    var index: Int = 0
    var start: Int = 0
    var end: Int = 0
    val holder: DecodeState = DecodeState()
    /**
     * Each finishToken call pushes the start value it is about to overwrite.
     */
    val stateStack: ArrayList<Int> = ArrayList()

    /**
     * Both characters are read before skip changes end, because the last character's offset
     * depends on remaining(). For example, with index 3 and end 8, it reads input[7], then skip(4)
     * leaves end 4.
     */
    fun finishToken(outcome: TokenResult): TokenResult {
        val lastId = peekChar(0)
        val lastChar = peekChar(remaining() - 1)
        stateStack.add(start)
        holder.lastChar = lastChar
        holder.token = outcome
        start = 6
        skip(remaining() - 1)
        // The returned result comes from the first character only, and outcome is kept in holder.
        return AppConfig.tokenFor(lastId)
    }

    fun peekChar(offset: Int): Char {
        return input[index + offset]
    }

    fun remaining(): Int {
        return end - index
    }

    fun skip(count: Int) {
        // An accepted count moves end toward index. For example, with index 3 and end 8, skip(2)
        // gives end 6.
        if (count <= remaining()) {
            end -= count
            return
        }
        // Uses errorMessages[2], falling back to errorMessages[0] if that lookup throws.
        val message = try {
            errorMessages[2]
        } catch (ex: Exception) {
            errorMessages[0]
        }
        throw Error(message)
    }

    companion object {
        @JvmField
        val scratch = AppConfig(8)

        @JvmField
        var runChars: IntArray = IntArray(0)

        @JvmField
        var packedCodes: IntArray = IntArray(0)

        @JvmField
        var masks: IntArray = IntArray(0)

        @JvmField
        val errorMessages: Array<String>

        @JvmField
        var counts: IntArray = IntArray(0)

        init {
            run {
                val result = IntArray(555)

                // Run-length encoded: each pair of characters is (count, value).
                var i = 0
                var start = 0
                while (i < 92) {
                    val count = ""[i++].code
                    val step = ""[i++]
                    var j = count

                    // The do-while writes each value at least once, even when its count is 0.
                    do {
                        result[start] = step.code
                        start++
                        j--
                    } while (j > 0)
                }
                runChars = result
            }

            run {
                val result = IntArray(555)

                // Each pair of characters forms one 32-bit value (high half first).
                var k = 0
                var m = 0
                while (k < 1110) {
                    // Joins two 16-bit character codes, so codes 1 and 2 give 65538. The 1110
                    // characters fill all 555 slots.
                    val id = (""[k++].code shl 16) or ""[k++].code
                    result[m] = id
                    m += 1
                }

                packedCodes = result
            }

            run {
                val result = IntArray(19080)

                // Run-length encoded: each pair is (count, value + 1).
                var i = 0
                var start = 0
                while (i < 12672) {
                    val count = ""[i++].code
                    // Stored values are one less than the character code, so code 0 yields -1.
                    val step = ""[i++].code - 1
                    var j = count

                    do {
                        result[start] = step
                        start++
                        j--
                    } while (j > 0)
                }

                masks = result
            }

            errorMessages = arrayOf(
                /* [0] */
                "",
                /* [1] */
                "",
                /* [2] */
                ""
            )

            run {
                val result = IntArray(555)

                // Run-length encoded: each pair of characters is (count, value).
                var i = 0
                var start = 0
                while (i < 82) {
                    val count = ""[i++].code
                    val step = ""[i++]
                    var j = count

                    do {
                        result[start] = step.code
                        start++
                        j--
                    } while (j > 0)
                }

                counts = result
            }
        }
    }
}
