/*
 * Stand-in for the groupware client library (jPIM): hands out containers, connections to the
 * in-memory groupware server of PimStore (see there for its data file).
 */
package com.lorrono.pim;

import com.lorrono.pim.exceptions.PimException;
import com.lorrono.pim.interfaces.PimContainer;

public class PimFactory {

    public static PimContainer getContainer(PimContainerType type) throws PimException {
        if (type == null) {
            throw new PimException("no container type");
        }
        return new PimStore.Container(type);
    }
}
