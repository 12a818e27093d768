/*
 * Also named INFO, valued 850: above LogInfo, below LogWarn's 900.
 */
package com.selterex.domain.ext

import java.util.logging.Level

object LogInfoRemote : Level("INFO", 850)
