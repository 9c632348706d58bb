/*
 * Stand-in for the groupware client library (jPIM): the folders a container hands out.
 */
package com.lorrono.pim;

public enum PimFolderType {
    PERSONAL_ADDRESS_BOOK, GLOBAL_ADDRESS_BOOK, CALENDAR, TASK
}
