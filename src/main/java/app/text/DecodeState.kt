/*
 * Holds two mutable public fields that a reader carries from one character to the next and reads
 * or writes directly from Java.
 */
package app.text

import token.TokenResult

/** The state CodeTables2 and CodeTables3 keep while reading: the last character and the token it ended. */
class DecodeState {
    @JvmField var lastChar: Char = '\u0000'
    @JvmField var token: TokenResult? = null
}
