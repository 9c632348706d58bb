/*
 * Wraps the consumer's HTTP request for a portlet action so that every parameter lookup answers
 * from the interaction's form parameters. All other request methods go to the wrapped request.
 */
package com.sun.portal.wsrp.producer.markup.impl;

import com.sun.portal.providers.context.ProviderContext;
import com.sun.portal.wsrp.common.WSRPUtility;
import com.sun.portal.wsrp.common.stubs.InteractionParams;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

/**
 * The consumer's request as the portlet sees it in an action: its parameters are the form
 * parameters the consumer sent in the interaction.
 */
public class ProducerRequestWrapper extends HttpServletRequestWrapper {

    private ProviderContext pc;
    private Map parameters;

    public ProducerRequestWrapper(ProviderContext pc, HttpServletRequest req,
                                  InteractionParams interactionParams) {
        super(req);
        this.pc = pc;
        // The form parameters are converted once and made read-only, so nobody can change them
        // through getParameterMap.
        parameters = Collections.unmodifiableMap(
            WSRPUtility.convertFromNamedString(interactionParams.getFormParameters()));
    }

    public String getParameter(String name) {
        String[] values = (String[]) parameters.get(name);
        // Returns the first value, or null for an unknown name or one with an empty value array.
        return values == null || values.length == 0 ? null : values[0];
    }

    public String[] getParameterValues(String name) {
        // Returns the stored array itself, or null for an unknown name.
        return (String[]) parameters.get(name);
    }

    public Map getParameterMap() {
        return parameters;
    }

    public Enumeration getParameterNames() {
        return Collections.enumeration(parameters.keySet());
    }
}
