/*
 * Also named ERROR, but valued 1050, ranking above LogError's 1000.
 */
package com.selterex.domain.ext

import java.util.logging.Level

object LogErrorRemote : Level("ERROR", 1050)
