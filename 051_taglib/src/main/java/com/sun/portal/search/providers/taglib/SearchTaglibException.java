/*
 * Carries error messages for the search tags. The int constructors use the type code as an index
 * into exceptionMsg, so each constant from 0 to 7 must match its message's position. The
 * two-argument form appends extra text to that message. The Throwable constructors keep only the
 * cause's message text, not the cause itself.
 */
package com.sun.portal.search.providers.taglib;

import javax.servlet.jsp.JspException;

/*
 * The Exception class that will be thrown from tag actions that are related
 * to search.
 */

public class SearchTaglibException extends JspException {
    
    public static final int SEARCHCONTEXT_MISSING  = 0;
    public static final int UNDEFINED_PARAMETER    = 1;
    public static final int NESTED_CONTEXT         = 2;
    public static final int CREATE_ERROR           = 3;
    public static final int SERVER_NOTDEFINED      = 4;
    public static final int INVALID_VIEWHITS       = 5;
    public static final int RDMTYPE_NOTDEFINED     = 6;
    public static final int QL_NOTDEFINED          = 7;
    
    /**
     * Order matters here: entry n is the message for code n. Several messages end in a colon or a
     * space so that additionalMsg reads on after them.
     */
    private static final String[] exceptionMsg = {
	"Taglib Use Error: Invalid Tag Sequence : Must be within a searchContextTag",
	"Taglib Use Error: Variable not defined in Page Context : ",
	"Taglib Use Error: Invalid nesting of context: ",
	"Taglib use Error: Error in creating search context: ",
	"Search Request Error: search server is not defined",
	"Search Request Error: View Hits cannot be 0",
	"Search Request Error: RDM Type must be defined ",
	"Search Request Error: Query Language must be defined "
    };

    public SearchTaglibException(String msg) {
	super(msg);
    }
    
    public SearchTaglibException(int type, String additionalMsg) {
  	super(exceptionMsg[type] + additionalMsg);
    }
    
    public SearchTaglibException(int type) {
  	super(exceptionMsg[type]);
    }

    public SearchTaglibException(Throwable t) {
  	super(t.getMessage());
    }

    public SearchTaglibException(Throwable t, String additionalMsg) {
	super(t.getMessage() + " - " + additionalMsg);
    }
}
