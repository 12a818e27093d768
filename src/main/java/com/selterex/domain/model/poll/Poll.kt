/*
 * Fixed set of polls, each pairing a short lookup key with a display label.
 */
package com.selterex.domain.model.poll

enum class Poll(val key: String, val label: String) {
    AP("ap", "AP Top 25"),
    CFP("cfp", "CFP Top 25"),
}
