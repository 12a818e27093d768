@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package t2

import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.platform.ViewConfiguration

/** Compose ui's DelegatableNode helpers. */
object f_2 {
    /** node.requireLayoutNode(). */
    @JvmStatic
    fun v(node: DelegatableNode): LayoutNode = node.requireLayoutNode()
}

/** The layout node's view configuration. */
val LayoutNode.R: ViewConfiguration get() = viewConfiguration

/** maximumFlingVelocity. */
fun ViewConfiguration.e(): Float = maximumFlingVelocity
