/*
 * Names Compose's read-only State fixed to Any?, so readers must cast the value.
 */
package app.functions2

typealias f0_2 = androidx.compose.runtime.State<Any?>
