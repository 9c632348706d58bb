/*
 * Stand-in for the groupware client library (jPIM): a filter: conditions joined by operands.
 */
package com.lorrono.pim.interfaces;

import com.lorrono.pim.PimFilterOperandType;
import com.lorrono.pim.exceptions.PimException;

public interface PimFilter {

    void setOperand(PimFilterOperandType operand) throws PimException;
}
