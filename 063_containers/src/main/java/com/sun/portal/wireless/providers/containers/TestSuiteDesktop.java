/*
 * Groups the JSP list and JSP rendering container provider test classes into one JUnit suite,
 * which main runs with the text-mode runner.
 */
package com.sun.portal.wireless.providers.containers;

import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class TestSuiteDesktop {
    public static void main(String[] argv) {
        TestRunner.run(suite());
    }

    public static Test suite() {    
        TestSuite testSuite = new TestSuite();
        testSuite.addTestSuite(com.sun.portal.wireless.providers.
            containers.jsp.list.TestJSPNativeContainerProvider.class);
        testSuite.addTestSuite(com.sun.portal.wireless.providers.
            containers.jsp.rendering.TestJSPRenderingContainerProvider.class);
        return testSuite;
    }
}
