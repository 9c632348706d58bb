/*
 * Looks a managed bean up by name through the current FacesContext's EL resolver, resolving the
 * name as a top-level variable (null base).
 */
package com.sun.portal.app.sharedtasks.util;

import javax.faces.context.FacesContext;

/** The application's managed beans (faces-config.xml), by name. */
public class TaskBeanFactory {

    public static Object getBean(String name) {
        FacesContext fc = FacesContext.getCurrentInstance();
        return fc.getApplication().getELResolver().getValue(fc.getELContext(), null, name);
    }
}
