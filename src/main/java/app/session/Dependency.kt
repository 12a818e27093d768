/*
 * Pairs a coroutine Mutex with an optional Subscriber that can be replaced later.
 */
package app.session

import app.subscriber.Subscriber
import kotlinx.coroutines.sync.Mutex

data class Dependency(
    val mutex: Mutex,
    var subscriber: Subscriber? = null,
)
