/*
 * Holds lookup tables shared by all instances and built once at class load, plus a per-instance
 * mode.
 */
package app.text

import codec.CharCodec

class CodeTables {

  companion object {
    @JvmField
    val scratch = CharCodec(8)

    /**
     * Companion properties initialize in declaration order, so scratch must stay above the decode
     * calls that use it.
     */
    @JvmField
    val firstChars = CharCodec.decode("", scratch)
    @JvmField
    val secondChars = CharCodec.decode("", scratch)

    @JvmField
    val levelTable = intArrayOf(
      0, 0,
      1, 1,
      2, 2,
      3, 3,
      1, 1
    )
  }

  @JvmField
  var mode: Int = 0
}
