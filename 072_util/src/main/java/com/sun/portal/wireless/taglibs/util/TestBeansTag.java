/*
 * A JUnit test that checks by reflection that BeansTag declares setSize(String) and a getSize()
 * whose return type is String. Loading the class by name means this test does not reference
 * BeansTag at compile time.
 */
package com.sun.portal.wireless.taglibs.util;

import com.sun.portal.wireless.tests.TestUtils;

import java.lang.reflect.Method;

import junit.framework.TestCase;

public class TestBeansTag extends TestCase {

    static final String BEANS_TAG_CLASS_NAME =
        "com.sun.portal.wireless.taglibs.util.BeansTag";

    public void testAttributeDeclaration() {
        try {
            Class beansTagClass = Class.forName(BEANS_TAG_CLASS_NAME);
            Class[] argClassArray = { Class.forName("java.lang.String") };
            beansTagClass.getMethod("setSize", argClassArray);
            // A null parameter array asks for the method with no parameters.
            Method getSizeMethod = beansTagClass.getMethod("getSize", null);
            Class getSizeReturnType = getSizeMethod.getReturnType();
            assertEquals("java.lang.String", getSizeReturnType.getName());
        } catch (Exception e) {
            // A missing class or method ends up here rather than in an assertion failure.
            TestUtils.fail(this, e);
        }
    }

}
