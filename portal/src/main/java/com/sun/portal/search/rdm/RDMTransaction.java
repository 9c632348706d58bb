package com.sun.portal.search.rdm;

/**
 * A unit of work over the search databases. The file databases apply each change at once, so a
 * transaction only groups the calls that share it.
 */
public class RDMTransaction {
}
