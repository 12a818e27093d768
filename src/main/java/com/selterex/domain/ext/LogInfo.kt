/*
 * Level named INFO at 800, matching the standard INFO value.
 */
package com.selterex.domain.ext

import java.util.logging.Level

object LogInfo : Level("INFO", 800)
