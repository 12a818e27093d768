/*
 * Passes text through unchanged. decode returns its argument as it is, toChars copies it into a
 * new char array, and tokenFor wraps one character in a TokenResult.
 */
package codec

/**
 * The scratch holder the packed tables in app/text/CodeTables* are read with. Their strings are
 * empty in this tree and nothing is decoded: decode and toChars hand the text back as it is.
 */
class CharCodec(@Suppress("UNUSED_PARAMETER") size: Int) {
    companion object {
        @JvmStatic fun decode(text: String, @Suppress("UNUSED_PARAMETER") scratch: CharCodec): String = text

        @JvmStatic fun toChars(text: String, @Suppress("UNUSED_PARAMETER") scratch: CharCodec): CharArray = text.toCharArray()

        /** The token an id character stands for. */
        @JvmStatic fun tokenFor(id: Char): token.TokenResult = token.TokenResult(id)
    }
}
