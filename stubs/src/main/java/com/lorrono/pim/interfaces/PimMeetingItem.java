/*
 * Stand-in for the groupware client library (jPIM): a meeting request.
 */
package com.lorrono.pim.interfaces;

public interface PimMeetingItem extends PimItem {
}
