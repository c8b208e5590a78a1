/*
 * Fans each log call out to every registered Logger: the level methods all go through the private
 * log helper, while httpError calls logHttpError directly and carries no level. With no logger
 * registered, every call does nothing.
 */
package com.welvovia.claire.core.logging

/**
 * Common logging endpoint that forwards to all registered loggers
 */
class Log {

    companion object {

        /**
         * Plain list with no synchronization; register does not check for duplicates, so a logger
         * added twice receives each message twice.
         */
        private val loggers = mutableListOf<Logger>()

        fun register(logger: Logger) = loggers.add(logger)

        fun trace(message: String, throwable: Throwable? = null, tag: String? = null) = log(Level.TRACE, message, throwable, tag)
        fun debug(message: String, throwable: Throwable? = null, tag: String? = null) = log(Level.DEBUG, message, throwable, tag)
        fun info(message: String, throwable: Throwable? = null, tag: String? = null)  = log(Level.INFO, message, throwable, tag)
        fun warn(message: String, throwable: Throwable? = null, tag: String? = null)  = log(Level.WARN, message, throwable, tag)
        fun error(message: String, throwable: Throwable? = null, tag: String? = null) = log(Level.ERROR, message, throwable, tag)
        /**
         * A throwable with a null message is logged under its simple class name, for example
         * IllegalStateException.
         */
        fun error(throwable: Throwable, tag: String? = null) = log(Level.ERROR, throwable.message ?: throwable.javaClass.simpleName, throwable, tag)
        fun fatal(message: String, throwable: Throwable? = null, tag: String? = null) = log(Level.FATAL, message, throwable, tag)
        fun httpError(endpoint: String, responseCode: Int) { loggers.forEach { l -> l.logHttpError(endpoint, responseCode) } }

        private fun log(level: Level, message: String, throwable: Throwable? = null, tag: String? = null)
        = loggers.forEach { l ->  l.log(level, message, throwable, tag) }

    }

    enum class Level {
        TRACE,
        DEBUG,
        INFO,
        WARN,
        ERROR,
        FATAL
    }

}
