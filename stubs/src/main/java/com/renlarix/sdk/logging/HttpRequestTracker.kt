// Stand-in for the Renlarix ad SDK's request log (the SDK is not served): keeps the last requests a web view made.
package com.renlarix.sdk.logging

object HttpRequestTracker {
    private const val MAX = 50
    val requests = ArrayDeque<String>()

    @Synchronized
    fun logHttpRequest(url: String) {
        if (requests.size == MAX) requests.removeFirst()
        requests.addLast(url)
    }
}
