/*
 * Stand-in for the groupware client library (jPIM): the operands joining the conditions of a filter.
 */
package com.lorrono.pim;

public enum PimFilterOperandType {
    AND, OR, OPEN, CLOSE
}
