/*
 * Represents an HTTP status as a code and a reason phrase, with a table of the standard codes
 * built once when the companion loads. Equality and hashing use only the code, so two instances
 * with one code but different phrases are equal. toString gives the code then the phrase, like
 * "404 Not Found".
 */
package wo

/** Ktor's HttpStatusCode: [a] the code, [b] its reason phrase. */
class u_2(@JvmField val a: Int, @JvmField val b: String) {
    /**
     * The phrase is ignored, so u_2(200, "Fine") equals the table's 200 OK; hashCode returning the
     * code keeps equal values hashing alike.
     */
    override fun equals(other: Any?): Boolean = other is u_2 && other.a == a

    override fun hashCode(): Int = a

    override fun toString(): String = "$a $b"

    /**
     * The table is built with associate, so a code listed twice would keep its last entry. z and d
     * are separate instances from the table's 204 and 304: equal to them by code, but not the same
     * objects.
     */
    companion object {
        /** 204 No Content. */
        @JvmField
        val z: u_2 = u_2(204, "No Content")

        /** 304 Not Modified. */
        @JvmField
        val d: u_2 = u_2(304, "Not Modified")

        /** The known status codes by value (the engine names a status the server sent without a reason from here). */
        @JvmField
        val H: Map<Int, u_2> = listOf(
            100 to "Continue", 101 to "Switching Protocols", 102 to "Processing",
            200 to "OK", 201 to "Created", 202 to "Accepted", 203 to "Non-Authoritative Information",
            204 to "No Content", 205 to "Reset Content", 206 to "Partial Content", 207 to "Multi-Status",
            300 to "Multiple Choices", 301 to "Moved Permanently", 302 to "Found", 303 to "See Other",
            304 to "Not Modified", 305 to "Use Proxy", 306 to "Switch Proxy", 307 to "Temporary Redirect",
            308 to "Permanent Redirect",
            400 to "Bad Request", 401 to "Unauthorized", 402 to "Payment Required", 403 to "Forbidden",
            404 to "Not Found", 405 to "Method Not Allowed", 406 to "Not Acceptable",
            407 to "Proxy Authentication Required", 408 to "Request Timeout", 409 to "Conflict", 410 to "Gone",
            411 to "Length Required", 412 to "Precondition Failed", 413 to "Payload Too Large",
            414 to "Request-URI Too Long", 415 to "Unsupported Media Type", 416 to "Requested Range Not Satisfiable",
            417 to "Expectation Failed", 422 to "Unprocessable Entity", 423 to "Locked", 424 to "Failed Dependency",
            425 to "Too Early", 426 to "Upgrade Required", 429 to "Too Many Requests",
            431 to "Request Header Fields Too Large",
            500 to "Internal Server Error", 501 to "Not Implemented", 502 to "Bad Gateway",
            503 to "Service Unavailable", 504 to "Gateway Timeout", 505 to "HTTP Version Not Supported",
            506 to "Variant Also Negotiates", 507 to "Insufficient Storage",
        ).associate { (code, reason) -> code to u_2(code, reason) }
    }
}
