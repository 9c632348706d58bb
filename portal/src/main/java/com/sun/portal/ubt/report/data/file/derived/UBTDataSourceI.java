package com.sun.portal.ubt.report.data.file.derived;

/**
 * The rows of a report table.
 */
public interface UBTDataSourceI {

    Object[][] getData();
}
