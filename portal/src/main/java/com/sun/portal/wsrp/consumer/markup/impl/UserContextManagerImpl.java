/*
 * Builds the WSRP user context sent to a producer and records, per producer, which user it was
 * built for. getUserContext returns null for authless requests. Otherwise it stores the user ID in
 * the session and maps the user's roles to the producer's user categories. isUserContextCacheValid
 * compares that stored ID with the current request's user.
 */
package com.sun.portal.wsrp.consumer.markup.impl;

import com.sun.portal.container.ContainerException;
import com.sun.portal.container.ContainerRequest;
import com.sun.portal.wsrp.common.stubs.UserContext;
import com.sun.portal.wsrp.consumer.markup.MarkupConfig;
import com.sun.portal.wsrp.consumer.markup.UserContextManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpSession;

/**
 * The signed-in user as the producer sees it: the user's ID as the user context key, and the
 * producer's user categories that the producer's user category mapping gives the user's roles.
 * The session remembers whose markup the consumer cached for each producer.
 */
public class UserContextManagerImpl implements UserContextManager {

    /**
     * Prefix of the session attribute naming the user whose context was last built for a producer;
     * the producer entity ID is appended.
     */
    private static final String USER = "wsrp.consumer.userContextKey.";

    public UserContext getUserContext(MarkupConfig markupConfig, ContainerRequest request)
        throws ContainerException {
        // Authless requests get no user context, and the session entry is left as it was.
        if (MarkupUtil.isAuthless(request)) {
            return null;
        }
        String key = request.getUserID();
        request.getHttpServletRequest().getSession(true)
            .setAttribute(USER + markupConfig.getProducerEntityId(), key);
        List categories = new ArrayList();
        Map mapping = markupConfig.getProducerEntity().getUserCategoryMapping();
        // A null mapping yields no categories.
        for (Iterator i = mapping == null ? Collections.EMPTY_SET.iterator()
                 : mapping.entrySet().iterator(); i.hasNext(); ) {
            Map.Entry e = (Map.Entry) i.next();
            // A mapping value may be a collection of roles or a single role; a single value is
            // wrapped so both are tested the same way.
            Collection roles = e.getValue() instanceof Collection ? (Collection) e.getValue()
                : Collections.singleton(e.getValue());
            // A category is chosen when the user has at least one of its roles; e.g. {gold=[admin,
            // vip]} with user roles [vip] adds gold.
            if (!Collections.disjoint(roles, request.getRoles())) {
                categories.add(e.getKey());
            }
        }
        // With no matching category, null is sent rather than an empty array.
        return new UserContext(key,
            categories.isEmpty() ? null : (String[]) categories.toArray(new String[0]), null, null);
    }

    public boolean isUserContextCacheValid(MarkupConfig markupConfig, ContainerRequest request) {
        // getSession(false) keeps the check from creating a session; with no session the cache
        // counts as invalid.
        HttpSession session = request.getHttpServletRequest().getSession(false);
        Object cachedFor = session == null ? null
            : session.getAttribute(USER + markupConfig.getProducerEntityId());
        return cachedFor != null && cachedFor.equals(request.getUserID());
    }
}
