/*
 * Builds the table of contents for the portlet render report from the rows of a portlet data
 * source, keyed on the first column of each row. One "Portlet-wise render details" heading leads
 * one entry per run of equal portlet values, and two fixed summary entries always close the list.
 */
package com.sun.portal.ubt.report.view.toc;

import com.sun.portal.ubt.report.data.file.derived.PortletDataSource;
import com.sun.portal.ubt.report.data.file.derived.UBTDataSourceI;
import com.sun.portal.ubt.report.view.IllegalDataSourceException;

import java.util.ArrayList;

public class PortletRenderToc extends ReportTocAdapter {

    /**
     * The base constructor stores the source first; any source that is not a PortletDataSource is
     * then rejected.
     */
    public PortletRenderToc(UBTDataSourceI dataSource) throws IllegalDataSourceException {
        super(dataSource);
        if(!(dataSource instanceof PortletDataSource)){
            throw new IllegalDataSourceException();
        }
        
     }
    
    /**
     * Only consecutive duplicates collapse. Rows whose first column reads "A", "A", "B" give:
     * heading, A, B, Summary, Portlet Popularity. An empty array yields just the two summary
     * entries.
     */
    protected void createToc() {
        Object[][] dataArray = dataSource.getData();
        Object prevportlet = null;
        int i =0;
        for (i=0; i < dataArray.length; i++){
            if (prevportlet == null){
                tocCollection.add(tocHeadBean(dataArray[i][0]));
                tocCollection.add(portletBean(dataArray[i][0]));
                prevportlet = dataArray[i][0];
            }else {
                // A value that comes back after a different one gets a second entry, because only
                // the previous row is compared.
                if (!(prevportlet.equals(dataArray[i][0]))){ 
                    tocCollection.add(portletBean(dataArray[i][0]));
                }
                    prevportlet = dataArray[i][0];
            }
        }
        tocCollection.addAll(summaryBean());
    }
    
    
    /**
     * Level 0 is a group heading and level 1 an entry under it. This matches how the portlet
     * entries nest under the render heading.
     */
    private ArrayList summaryBean(){
        ArrayList toclist = new ArrayList();
        toclist.add(new TOCBean(new Integer(0), "Summary", "SummaryGroup", null));
        toclist.add(new TOCBean(new Integer(1), "Portlet Popularity", "SummaryGroup_popular", null));
        return toclist;
    }
    
    private TOCBean tocHeadBean(Object o){
        return new TOCBean (new Integer(0), 
                "Portlet-wise render details", 
                null, 
                null);
    }
    
    /**
     * The value must be a String or the cast fails. The reference is built by prefixing the value,
     * so "A" becomes "EntityIDGroup_A".
     */
    private TOCBean portletBean(Object o){
        return new TOCBean (new Integer(1), 
                (String)o, 
                "EntityIDGroup_"+o, 
                null);
    }
}
