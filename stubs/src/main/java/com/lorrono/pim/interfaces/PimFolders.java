/*
 * Stand-in for the groupware client library (jPIM): the sub-folders of a folder.
 */
package com.lorrono.pim.interfaces;

import com.lorrono.pim.exceptions.PimException;

public interface PimFolders extends PimItems {

    PimFolder getFolder(String id) throws PimException;

    PimFolder getFolder(int index) throws PimException;
}
