/*
 * v_2 is a second alias of Compose's DelegatableNode, alongside h0_2.
 */
package n2

typealias v_2 = androidx.compose.ui.node.DelegatableNode
