/*
 * Wraps a push token string as its own type, kept apart from plain strings.
 */
package com.selterex.domain.model.push

@JvmInline
value class PushToken(val value: String)
