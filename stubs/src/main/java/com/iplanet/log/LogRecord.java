/*
 * Stand-in for the identity server's client SDK: one record of a named log (LogManager.write
 * gets the log's name again and uses that one).
 */
package com.iplanet.log;

public class LogRecord {

    private final String message;

    public LogRecord(String logName, String message) {
        this.message = message;
    }

    String getMessage() {
        return message;
    }
}
