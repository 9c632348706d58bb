/*
 * Drives a simulated device session through login, credentials and desktop fetch, then posts to
 * the desktop URL and checks for HTTP 200. The response body is compared with reference files
 * named "expected" and "unexpected" under BASEDIR.
 */
package com.sun.portal.wireless.providers.containers.jsp.rendering;

import com.sun.portal.wireless.tests.ClientSession;
import com.sun.portal.wireless.tests.Compare;
import com.sun.portal.wireless.tests.Configuration;
import com.sun.portal.wireless.tests.Device;
import com.sun.portal.wireless.tests.TestUtils;
import com.sun.portal.wireless.tests.UPSDK41;

import java.net.HttpURLConnection;

import junit.framework.TestCase;

public class TestJSPRenderingContainerProvider extends TestCase {
    /**
     * A relative path, so the test must run from the directory that holds src.
     */
    private static final String BASEDIR = "src/" + 
        "com/sun/portal/wireless/providers/containers/jsp/rendering/";

    public void testMain() {
	    try {
            Device device = new UPSDK41();
            ClientSession session = new ClientSession(device);
            session.login();
            session.sendCredentials();
            session.getDesktop();
            HttpURLConnection connection = session.getConnection();
            session.doPost(Configuration.dtUrl, null);
            assertEquals(HttpURLConnection.HTTP_OK, 
                connection.getResponseCode());
		
            String result = TestUtils.getString(connection.getInputStream());
            String expected = BASEDIR + 
                "expected/TestJSPRenderingContainerProvider.testMain";
            String unexpected = BASEDIR +
                "unexpected/TestJSPRenderingContainerProvider.testMain";
            Compare comp = new Compare(this);
            comp.check(result, expected, unexpected);
            session.logout();
        } catch (Exception e) {
		    // Only checked and runtime exceptions reach here; a failed assertEquals throws an
		    // Error, which passes through.
		    TestUtils.fail(this, e);
        }
    }
}
