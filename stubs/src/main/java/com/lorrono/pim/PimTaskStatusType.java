/*
 * Stand-in for the groupware client library (jPIM): the state of a task.
 */
package com.lorrono.pim;

public enum PimTaskStatusType {
    NOT_COMPLETE, COMPLETE
}
