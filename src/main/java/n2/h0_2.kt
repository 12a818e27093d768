/*
 * h0_2 is another name for Compose's DelegatableNode interface.
 */
package n2

typealias h0_2 = androidx.compose.ui.node.DelegatableNode
