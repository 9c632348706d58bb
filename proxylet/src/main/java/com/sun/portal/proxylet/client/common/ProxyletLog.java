package com.sun.portal.proxylet.client.common;

import unnamed.ConsoleWindow;

/** Proxylet's log: info and error go to the console's messages too, debug to standard output only. */
public class ProxyletLog {

    public static void info(String message) {
        System.out.println("Proxylet: " + message);
        ConsoleWindow.appendMessage(message);
    }

    public static void error(String message) {
        System.out.println("Proxylet error: " + message);
        ConsoleWindow.appendMessage(message);
    }

    public static void debug(String message) {
        System.out.println("Proxylet debug: " + message);
    }
}
