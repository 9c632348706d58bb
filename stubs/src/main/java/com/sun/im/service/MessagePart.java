/*
 * Stand-in for the IM server's client API: a part of a message, its text.
 */
package com.sun.im.service;

public class MessagePart {

    String content;

    public void setContent(String content) {
        this.content = content;
    }
}
