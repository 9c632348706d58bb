/*
 * Stand-in for the groupware client library (jPIM): a person: a recipient, an organizer, the
 * signed-in user.
 */
package com.lorrono.pim.interfaces;

import com.lorrono.pim.PimRecipientType;
import com.lorrono.pim.exceptions.PimException;

public interface PimRecipientItem extends PimItem {

    void setEmailAddress(String address) throws PimException;

    void setRecipientType(PimRecipientType type) throws PimException;

    void resolve() throws PimException;
}
