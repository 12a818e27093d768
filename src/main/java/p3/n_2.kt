/*
 * Exposes TextForegroundStyle.Unspecified as a static field. The suppressions let this file use
 * and expose a type that Compose keeps from outside use.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package p3

import androidx.compose.ui.text.style.TextForegroundStyle

/** TextForegroundStyle's constants: [a] Unspecified. */
object n_2 {
    @JvmField
    val a: TextForegroundStyle = TextForegroundStyle.Unspecified
}
