/*
 * Builds the name of a message bundle for either surveys or polls and looks up keys in it under
 * the JVM default locale, checking the application type through SurveyUtil on every call.
 */
package com.sun.portal.app.collab.survey.util;

import java.util.Locale;
import java.util.ResourceBundle;

public class Resources {

	public String getBundle() {
		// A survey application gives "com.sun.portal.app.surveys.bundle.SurveyMessages"; any other
		// application gives "com.sun.portal.app.surveys.bundle.PollMessages".
		return new StringBuffer().append("com.sun.portal.app.surveys.bundle.").append(getType()).append("Messages")
		.toString();
	}
	
	public String getString(String key) {
		ResourceBundle res = ResourceBundle.getBundle(getBundle(), getCurrentLocale());
		return res.getString(key);
	}
	
	private String getType() {
		SurveyUtil surveyUtil = new SurveyUtil();
		if (surveyUtil.isSurvey()) {
			return "Survey";
		} else {
			return "Poll";
		}
	}

	private Locale getCurrentLocale() {
		return Locale.getDefault();
	}
}
