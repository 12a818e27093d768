/*
 * Level named ERROR at 1000, the same value as SEVERE.
 */
package com.selterex.domain.ext

import java.util.logging.Level

object LogError : Level("ERROR", 1000)
