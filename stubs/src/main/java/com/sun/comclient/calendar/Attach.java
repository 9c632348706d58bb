/*
 * Stand-in for the calendar server's client API: an attachment of an event.
 */
package com.sun.comclient.calendar;

public class Attach {
}
