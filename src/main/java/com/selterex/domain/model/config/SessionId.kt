/*
 * Gives a String its own SessionId type, which the JVM usually stores unboxed.
 */
package com.selterex.domain.model.config

@JvmInline
value class SessionId(val value: String)
