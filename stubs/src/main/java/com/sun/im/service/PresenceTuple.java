/*
 * Stand-in for the IM server's client API: one presence tuple: the address, the basic status
 * (OPEN or CLOSED) and the status shown to people (such as AVAILABLE, AWAY, OFFLINE).
 */
package com.sun.im.service;

public class PresenceTuple {

    private final String id;
    private final String basicStatus;
    private final String status;

    PresenceTuple(String id, String basicStatus, String status) {
        this.id = id;
        this.basicStatus = basicStatus;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public String getBasicStatus() {
        return basicStatus;
    }

    public String getStatus() {
        return status;
    }
}
