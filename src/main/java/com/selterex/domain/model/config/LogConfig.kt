/*
 * Holds an optional debug identifier and log percentage, both defaulting to null.
 */
package com.selterex.domain.model.config

data class LogConfig(
    val debugId: String? = null,
    val showLogsPercent: Int? = null
)
