/*
 * Base for report tables of contents. It keeps the data source and the entry list, and leaves
 * filling that list to the subclass.
 */
package com.sun.portal.ubt.report.view.toc;

import com.sun.portal.ubt.report.data.file.derived.UBTDataSourceI;
import com.sun.portal.ubt.report.view.IllegalDataSourceException;

import java.util.ArrayList;

public  abstract  class ReportTocAdapter implements ReportToc {
    protected ArrayList tocCollection = new ArrayList();
    protected UBTDataSourceI dataSource;
    
    public ReportTocAdapter(UBTDataSourceI dataSource) throws IllegalDataSourceException {
        this.dataSource = dataSource;
    }
    
    /**
     * Every call runs createToc again on the same list, so repeated calls add the entries again.
     */
    public ArrayList getToc() {
        createToc();
        return tocCollection;
    }
    
    protected abstract void createToc();
}
