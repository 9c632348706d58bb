/*
 * Exercises UserTaskAdmin from a portal provider. init builds one admin instance from the request.
 * getContent then lists base DNs and user DNs, assigns and removes a fixed role for a fixed user,
 * and searches users by "jdc*". Each outcome is stored as labelled text in a tag table that fills
 * content.template. Any TaskAdminException becomes a ProviderException, and getContent relies on
 * init having run first.
 */
package com.sun.portal.taskadmin.test;

import com.sun.portal.providers.ProfileProviderAdapter;
import com.sun.portal.providers.ProviderException;
import com.sun.portal.taskadmin.TaskAdminException;
import com.sun.portal.taskadmin.UserTaskAdmin;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class TaskAdminUserTestProvider extends ProfileProviderAdapter {

    /**
     * Null until init succeeds, then reused by every getContent call.
     */
    private UserTaskAdmin uta = null;
    private static final String LIST_SEPARATOR = "|";

    public void init(String n, HttpServletRequest req) throws ProviderException {
        super.init(n, req);
        try {
            uta = new UserTaskAdmin(req);
        } catch (TaskAdminException tae) {
            throw new ProviderException("cannot initialize TaskAdmin", tae);
        }
    }

    public StringBuffer getContent(HttpServletRequest req, HttpServletResponse res) throws ProviderException {
        Hashtable tags = new Hashtable();
        try {
            // get bases
            Set roles = uta.getBaseDNs();
            // get users
            Set users = uta.getUserDNs();
            tags.put("roles", "Roles:" + getCollectionAsString(roles));
            tags.put("users", "Users:" + getCollectionAsString(users));
            // Assign runs before remove, so the two flags report a round trip on the same user and
            // role.
            boolean aFlag = uta.assignRole("uid=sampleadmin,ou=People,dc=example,dc=com", "cn=SampleRole,dc=example,dc=com");
            tags.put("assignStatus", "AssignStatus:" + aFlag);
            boolean rFlag = uta.removeRole("uid=sampleadmin,ou=People,dc=example,dc=com", "cn=SampleRole,dc=example,dc=com");
            tags.put("removeStatus", "removeStatus:" + rFlag);
            Set jdcusers = uta.searchUsers("jdc*");
            tags.put("jdcusers", "Users with filter JDC*:" + getCollectionAsString(jdcusers));
        } catch (TaskAdminException tae) {
            // A failure at any step drops the whole page, including tags already collected.
            throw new ProviderException("error in taskadmin", tae);
        }
        StringBuffer b = getTemplate("content.template", tags);
        return b;
    }

    /**
     * Appends "|" after every element, the last one included, in iterator order. For example
     * {"a","b"} gives "a|b|" and an empty collection gives "". Every element is cast to String.
     */
    private String getCollectionAsString(Collection c) {
        StringBuffer sb = new StringBuffer();
        Iterator i = c.iterator();
        while (i.hasNext()) {
            String s = (String) i.next();
            sb.append(s).append(LIST_SEPARATOR);
        }
        return sb.toString();
    }
}
