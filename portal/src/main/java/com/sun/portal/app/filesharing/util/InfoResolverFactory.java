/*
 * One shared factory: each call wraps the given FacesContext's current request in a new
 * InfoResolver, and nothing is cached.
 */
package com.sun.portal.app.filesharing.util;

import javax.faces.context.FacesContext;

/** Hands out the InfoResolver of a request. */
public class InfoResolverFactory {

    private static final InfoResolverFactory factory = new InfoResolverFactory();

    public static InfoResolverFactory getFactory() {
        return factory;
    }

    public InfoResolver getInfoResolver(FacesContext ctx) {
        return new InfoResolver(ctx);
    }
}
