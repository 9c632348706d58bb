/*
 * Stand-in for the IM server's client API: a message (here an invitation to a conference).
 */
package com.sun.im.service;

import java.util.ArrayList;
import java.util.List;

public class Message {

    final String conference;
    String originator;
    final List parts = new ArrayList();
    final List recipients = new ArrayList();

    Message(String conference) {
        this.conference = conference;
    }

    public MessagePart newPart() {
        return new MessagePart();
    }

    public void setOriginator(String originator) {
        this.originator = originator;
    }

    public void addPart(MessagePart part) {
        parts.add(part);
    }

    public void addRecipient(String recipient) {
        recipients.add(recipient);
    }
}
