/*
 * Stand-in for the groupware client library (jPIM): the kinds of recipient of a meeting.
 */
package com.lorrono.pim;

public enum PimRecipientType {
    TO
}
