package com.sun.portal.ubt.report.view;

/**
 * A report view was given a data source of another kind than it shows.
 */
public class IllegalDataSourceException extends Exception {
}
