/*
 * Carries a session identifier as an immutable string value.
 */
package app.session

data class SessionDetails(
    val sessionId: String,
)
