/*
 * Stand-in for the groupware client library (jPIM): the kinds of groupware server a container talks to.
 */
package com.lorrono.pim;

public enum PimContainerType {
    EXCHANGE, EXCHANGE_WEBDAV, LOTUS
}
