/*
 * Stand-in for the groupware client library (jPIM): a folder of the user's store.
 */
package com.lorrono.pim.interfaces;

import com.lorrono.pim.exceptions.PimException;

public interface PimFolder extends PimItem {

    PimFolders getFolders() throws PimException;
}
