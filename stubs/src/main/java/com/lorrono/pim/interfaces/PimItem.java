/*
 * Stand-in for the groupware client library (jPIM): an item of the groupware server, stored by
 * update().
 */
package com.lorrono.pim.interfaces;

import com.lorrono.pim.exceptions.PimException;

public interface PimItem {

    String getID() throws PimException;

    String getName() throws PimException;

    void update() throws PimException;

    void delete() throws PimException;
}
