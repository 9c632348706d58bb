/*
 * Stand-in for the application server's command-line framework: a command's options are wrong.
 */
package com.sun.enterprise.cli.framework;

public class CommandValidationException extends Exception {

    public CommandValidationException(String message) {
        super(message);
    }
}
