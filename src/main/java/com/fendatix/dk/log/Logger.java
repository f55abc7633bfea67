/*
 * Static logging entry points for five levels, each with message and throwable overloads; as shown
 * their bodies are empty, so a call produces no output. buildLogMessage prefixes a message with
 * the class and method of the code that called a log method.
 */
package com.fendatix.dk.log;

/**
 * <p/>
 * 日志工具类
 */
    public class Logger {

    protected final static String logTag = "carshare_log";

    /**
     * Constructor
     */
    private Logger() {
    }


    public static void logVerbose(String logMessage) {
    }

    public static void logVerbose(String logMessage, Throwable exception) {
    }

    public static void logVerbose(Throwable exception) {
    }

    public static void logDebug(String logMessage) {
    }

    public static void logDebug(String logMessage, Throwable exception) {
    }

    public static void logInfo(String logMessage) {
    }

    public static void logInfo(String logMessage, Throwable exception) {
    }

    public static void logWarn(String logMessage) {
    }

    public static void logWarn(String logMessage, Throwable exception) {
    }

    public static void logError(String logMessage) {
    }

    public static void logError(String logMessage, Throwable exception) {
    }


    /**
     * Create and returns finalised log message
     *
     * @param logMessage
     * @return The final log message
     */
    protected static String buildLogMessage(String logMessage) {
        // Frame 0 is this method and frame 1 the log method that calls it, so frame 2 is the code
        // being logged; e.g. pkg.Foo.bar() calling a log method that passes "x" here gives
        // "pkg.Foo.bar(): x".
        StackTraceElement[] stackTrace = new Throwable().fillInStackTrace().getStackTrace();
        StackTraceElement caller = stackTrace[2];
        return caller.getClassName() + "." + caller.getMethodName() + "(): " + logMessage;
    }

}
