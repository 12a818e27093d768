/*
 * One shared logger with a fixed name; notice logs at INFO on whichever Logger it is called on.
 */
package logging

import java.util.logging.Level
import java.util.logging.Logger

/**
 * The app's logger, for the receivers that log their callbacks.
 */
val log: Logger = Logger.getLogger("SelteRex")

fun Logger.notice(message: String) = log(Level.INFO, message)
