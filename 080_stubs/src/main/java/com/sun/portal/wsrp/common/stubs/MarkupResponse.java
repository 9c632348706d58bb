/*
 * Holds a markup response as three plain fields: markup context, session context and an optional
 * extensions array, read and written through getters and setters.
 */
package com.sun.portal.wsrp.common.stubs;

public class MarkupResponse {
	    protected MarkupContext markupContext;
	    protected SessionContext sessionContext;
	    protected Extension[] extensions;

	public MarkupResponse() {
	}

	/**
	 * Stores the given references as they are; the extensions array is kept, not copied, so later
	 * changes by the caller show through.
	 */
	public MarkupResponse(MarkupContext markupContext, SessionContext sessionContext, Extension[] extensions) {
	    this.markupContext = markupContext;
	    this.sessionContext = sessionContext;
	    this.extensions = extensions;
	}

	public MarkupContext getMarkupContext() {
	    return markupContext;
	}

	public void setMarkupContext(MarkupContext markupContext) {
	    this.markupContext = markupContext;
	}

	public SessionContext getSessionContext() {
	    return sessionContext;
	}

	public void setSessionContext(SessionContext sessionContext) {
	    this.sessionContext = sessionContext;
	}

	public Extension[] getExtensions() {
	    return extensions;
	}

	public void setExtensions(Extension[] extensions) {
	    this.extensions = extensions;
	}
}
