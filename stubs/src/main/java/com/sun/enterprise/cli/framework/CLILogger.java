/*
 * Stand-in for the application server's command-line framework: the command's output, one
 * message a line on standard output.
 */
package com.sun.enterprise.cli.framework;

public class CLILogger {

    private static final CLILogger instance = new CLILogger();

    public static CLILogger getInstance() {
        return instance;
    }

    public void printMessage(String message) {
        System.out.println(message);
    }

    public void printError(String message) {
        System.err.println(message);
    }
}
