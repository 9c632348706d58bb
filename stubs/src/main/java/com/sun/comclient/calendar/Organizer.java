/*
 * Stand-in for the calendar server's client API: the organizer of an event.
 */
package com.sun.comclient.calendar;

public class Organizer {
}
