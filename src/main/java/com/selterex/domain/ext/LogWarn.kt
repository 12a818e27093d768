/*
 * Level named WARN at 900, the same value as WARNING.
 */
package com.selterex.domain.ext

import java.util.logging.Level

object LogWarn: Level("WARN", 900)
