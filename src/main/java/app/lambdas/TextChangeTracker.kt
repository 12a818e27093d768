/*
 * Keeps a history of edit values as a chain of CompositeAdapter nodes. head is the newest node,
 * each node's first links to the next older node, and second holds its EditValue.
 */
package app.lambdas

import app.bridge.CompositeAdapter
import app.input.EditValue

class TextChangeTracker {
    var head: CompositeAdapter? = null
    var tail: CompositeAdapter? = null
    var charCount: Int = 0
    var lastEditMillis: Long? = null
    var dirty: Boolean = false

    fun updateValue(value: EditValue) {
        val text = value.text
        dirty = false
        if (value != head?.second) {
            // A value with the same text as the head replaces the head's value in place, so the
            // chain does not grow.
            if (text.text == head?.let { (it.second as EditValue).text.text }) head?.second = value
            else {
                // The new node's first is the previous head, or null for the first entry.
                head = head?.let { CompositeAdapter(it, value) }
                    ?: CompositeAdapter(head, value)
                tail = null
                // Each pushed text adds its full length. For example, three pushes of 40000
                // characters reach 120000, which is past the 100000 limit, so the oldest node is
                // unlinked.
                charCount += text.text.length
                if (charCount > 100000) {
                    var node: CompositeAdapter? = head
                    if ((node?.first as CompositeAdapter?) != null) {
                        // Walk to the second-to-last entry and drop the oldest one.
                        while (true) {
                            val next = (node?.first as CompositeAdapter?)?.first as CompositeAdapter?
                            if (next == null) break
                            node = node?.first as CompositeAdapter?
                        }
                        node?.first = null
                        return
                    }
                }
            }
        }
    }
}
