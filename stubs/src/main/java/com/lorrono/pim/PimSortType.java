/*
 * Stand-in for the groupware client library (jPIM): the order of sorted items.
 */
package com.lorrono.pim;

public enum PimSortType {
    ASCENDING, DESCENDING
}
