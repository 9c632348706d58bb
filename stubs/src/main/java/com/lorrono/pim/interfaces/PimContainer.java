/*
 * Stand-in for the groupware client library (jPIM): a connection to the groupware server for one
 * user.
 */
package com.lorrono.pim.interfaces;

import com.lorrono.pim.PimFolderType;
import com.lorrono.pim.exceptions.PimException;

public interface PimContainer {

    PimUserInfo addUserInfo() throws PimException;

    void logon() throws PimException;

    void logoff() throws PimException;

    PimFolder getFolder(PimFolderType type) throws PimException;

    PimRecipientItem getCurrentUser() throws PimException;
}
