/*
 * Holds one table-of-contents entry: heading level, displayed text, anchor reference and page
 * index. All four are fixed in the constructor and read through getters.
 */
package com.sun.portal.ubt.report.view.toc;

/**
 * a java bean to capture the TOC data point
 */

public class TOCBean {
    /**
     * The portlet builder uses 0 for a heading and 1 for a nested entry. It passes null for
     * pageIndex, and null for reference on the top heading.
     */
    private Integer headingType = null;
    private String headingText = null;
    private String reference = null;
    private Integer pageIndex = null;
    
    /**
     * Creates a new instance of TOCBean 
     */
    public TOCBean(Integer headingType, String headingText, String reference, Integer pageIndex) {
        this.headingType = headingType;
        this.headingText = headingText; 
        this.reference = reference;
        this.pageIndex = pageIndex;
    }
    
    public Integer getHeadingType(){
        return headingType;
    }
    
    public String getHeadingText(){
        return headingText;
    }
    
    public String getReference(){
        return reference;
    }
    
    public Integer getPageIndex(){
        return pageIndex;
    }
}
