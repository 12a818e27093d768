/*
 * Another name for Compose foundation's Orientation, for this package's code.
 */
package app.compose.lambda

typealias n1_2 = androidx.compose.foundation.gestures.Orientation
