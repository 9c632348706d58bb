/*
 * Declares an identified template holding byte content per role, read singly by role name or
 * together as a map.
 */
package com.sun.portal.community.template;

import java.util.Map;
import java.util.Set;

public interface Template {

    public String getId();

    public Set getRoleTemplateNames()
    throws TemplateException;

    public byte[] getRoleTemplate(String role)
    throws TemplateException;

    public Map getRoleTemplates();

    public String toString();

}
