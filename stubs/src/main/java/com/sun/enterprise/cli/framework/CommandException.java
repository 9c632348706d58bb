/*
 * Stand-in for the application server's command-line framework: a command failed.
 */
package com.sun.enterprise.cli.framework;

public class CommandException extends Exception {

    public CommandException(String message) {
        super(message);
    }

    public CommandException(String message, Throwable cause) {
        super(message, cause);
    }
}
