package app.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The app's logging front. Loggers are java.util.logging loggers named after the class of their
 * owner (an object, or a class itself); SelteRex routes their records to the log providers. A record
 * logged with isMax goes at the app's own level for it, which the providers also report remotely.
 */
public final class AppLogger {
    private AppLogger() {
    }

    public static Logger logger(Object owner) {
        return Logger.getLogger(owner instanceof Class ? ((Class<?>) owner).getSimpleName() : owner.getClass().getSimpleName());
    }

    public static Logger loggerFor(Object owner) {
        return logger(owner);
    }

    public static Logger tagOf(Object owner) {
        return logger(owner);
    }

    public static Logger tagFor(Object owner) {
        return logger(owner);
    }

    public static Logger tag(Object owner) {
        return logger(owner);
    }

    public static void debug(Logger logger, String message, boolean isMax) {
        logger.log(isMax ? FineLevelSecondary.instance : FineLevelPrimary.instance, message);
    }

    public static void debug(Logger logger, String message) {
        debug(logger, message, false);
    }

    public static void debug(Object owner, String message) {
        debug(logger(owner), message, false);
    }

    public static void info(Logger logger, String message, boolean isMax) {
        logger.log(isMax ? SevereLevelSecondary.instance : Level.INFO, message);
    }

    public static void info(Logger logger, String message) {
        info(logger, message, false);
    }

    public static void info(Object owner, String message) {
        info(logger(owner), message, false);
    }

    /** Same as info with isMax: an event worth keeping in the remote logs. */
    public static void log(Logger logger, String message, boolean isMax) {
        info(logger, message, isMax);
    }

    public static void log(Logger logger, String message) {
        info(logger, message, false);
    }

    /**
     * Logs by an Android-style priority: 6 and up as errors, 4 and 5 as warnings, below as info.
     */
    public static void log(int priority, String message, Throwable throwable, Logger logger) {
        Level level = priority >= 6 ? Level.SEVERE : priority >= 4 ? Level.WARNING : Level.INFO;
        logger.log(level, message, throwable);
    }

    public static void error(String message, Throwable throwable, Logger logger, boolean isMax) {
        logger.log(isMax ? SevereLevelQuinary.instance : SevereLevelSeptenary.instance, message, throwable);
    }

    public static void error(Object owner, String message) {
        error(message, null, logger(owner), false);
    }

    public static void logError(String message, Throwable throwable, Logger logger, boolean isMax) {
        error(message, throwable, logger, isMax);
    }

    public static void logError(Logger logger, String message, boolean isMax) {
        error(message, null, logger, isMax);
    }
}
