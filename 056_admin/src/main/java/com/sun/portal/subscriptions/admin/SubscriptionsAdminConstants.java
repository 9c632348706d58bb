/*
 * Shared names for the subscriptions admin console: one Debug logger, the resource bundle base
 * name, a help key and the two schedule view names.
 */
package com.sun.portal.subscriptions.admin;

import com.iplanet.am.util.Debug;

public interface SubscriptionsAdminConstants {
	public static final Debug debug = Debug.getInstance("subscritpionsAdmin");

	public final static String RESOURCE_BUNDLE_FILE = "subscriptionsAdmin";

	public static final String I18NKEY_HELP_DOC_URL = "help.toc";

	public static final String START_PROFILER = "StartProfiler";

	public static final String STOP_PROFILER = "StopProfiler";

}
