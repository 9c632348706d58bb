/*
 * Stand-in for the calendar server's client API: where and as whom a store connects.
 */
package com.sun.comclient.calendar;

public class URLName {

    private final String host;
    private final int port;
    private final String username;
    private final String password;

    public URLName(String host, int port, String username, String password) {
        this.host = host;
        this.port = port;
        this.username = username;
        this.password = password;
    }

    public String getHost() {
        return host;
    }

    /** -1 when none was given. */
    public int getPort() {
        return port;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
