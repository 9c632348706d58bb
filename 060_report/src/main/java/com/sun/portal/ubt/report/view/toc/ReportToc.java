package com.sun.portal.ubt.report.view.toc;

import java.util.ArrayList;

/**
 *
 * a TOC for the generated document
 */

public interface ReportToc {
    /**
     * Returns the TOC entries for the generated document.
     */
    public ArrayList getToc();
}
