package util

import app.util.AppLogger

/** Logs [throwable] as an error under this tag (callers write AppLogger.loggerFor(owner).e(error)). */
fun String.e(throwable: Throwable) = AppLogger.error(throwable.toString(), throwable, this, false)
