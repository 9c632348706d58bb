/*
 * Stand-in for the groupware client library (jPIM): the fields address entries are ordered by.
 */
package com.lorrono.pim;

public enum PimFieldType {
    FIRST_NAME, LAST_NAME
}
