/*
 * Custom java.util.logging level named DEBUG, valued 700, below INFO's 800.
 */
package com.selterex.domain.ext

import java.util.logging.Level

object LogDebug : Level("DEBUG", 700)
