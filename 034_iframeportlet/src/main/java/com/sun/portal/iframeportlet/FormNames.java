/*
 * Holds string constants naming a URL textbox, finish and cancel submits, and a missing-URL error.
 */
package com.sun.portal.iframeportlet;

public interface FormNames {
	public static final String TEXTBOX_URL = "textboxUrl";
	public static final String SUBMIT_FINISHED = "submitFinished";
	public static final String SUBMIT_CANCEL = "submitCancel";
	public static final String ERROR_MISSING_URL = "errorMissingUrl";
}
