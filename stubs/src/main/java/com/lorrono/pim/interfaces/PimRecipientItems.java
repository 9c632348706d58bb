/*
 * Stand-in for the groupware client library (jPIM): the recipients of a meeting.
 */
package com.lorrono.pim.interfaces;

import com.lorrono.pim.exceptions.PimException;

public interface PimRecipientItems extends PimItems {

    PimRecipientItem addRecipientItem() throws PimException;
}
