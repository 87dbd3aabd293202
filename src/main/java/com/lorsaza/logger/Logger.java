/*
 * Static error, debug and info calls take a tag, a message and optionally an exception. Their
 * bodies are empty, so a call has no effect.
 */
package com.lorsaza.logger;

public class Logger {

    public static void error(String tag, String msg, Exception exception) {
    }

    public static void error(String tag, String msg) {
    }

    public static void debug(String tag, String msg, Exception exception) {
    }

    public static void debug(String tag, String msg) {
    }

    public static void info(String tag, String msg, Exception exception) {
    }

    public static void info(String tag, String msg) {
    }
}
