/*
 * Another name for Compose foundation's ScrollableState, for this package's code.
 */
package app.compose.lambda

typealias j3_2 = androidx.compose.foundation.gestures.ScrollableState
