/*
 * Holds three keyboard settings taken from a bit mask. Two options are equal, and hash alike, on
 * those three fields only. toString reports fixed placeholder values for capitalization and the
 * other options.
 */
package app.lambdas

import app.hashing.HashUtils
import app.input.ImeActionFormat
import app.input.KeyboardTypeFormat

// Bits 2, 4 and 8 of mask select the default value of the matching option.
class KeyboardOptions(mask: Int) {
    val autoCorrect: Boolean? = if ((mask and 2) != 0) null else false
    /**
     * For example, mask 0 gives autoCorrect false, keyboardType 1 and imeAction 3, while mask 14
     * gives null, 0 and -1.
     */
    val keyboardType: Int = if ((mask and 4) != 0) 0 else 1
    val imeAction: Int = if ((mask and 8) != 0) -1 else 3

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyboardOptions) return false
        val that = other
        if (!(autoCorrect == that.autoCorrect && keyboardType == that.keyboardType && imeAction == that.imeAction)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The hash starts from -1 times 31, that is -31. It then folds in autoCorrect, counted as
        // 0 when null, followed by the two ints.
        var result = java.lang.Integer.hashCode(-1) * 31
        result = (result + (if (autoCorrect != null) autoCorrect.hashCode() else 0)) * 31
        result = HashUtils.combine(keyboardType, result, 31)
        result = HashUtils.combine(imeAction, result, 29791)
        return result
    }

    override fun toString(): String =
        "KeyboardOptions(capitalization=Unspecified, autoCorrectEnabled=$autoCorrect, keyboardType=${
            KeyboardTypeFormat.format(keyboardType)
        }, imeAction=${ImeActionFormat.format(imeAction)}, platformImeOptions=null" + "showKeyboardOnFocus=null, hintLocales=null)"
}
