/*
 * Servlet filter that puts the request, response and servlet context onto the current thread for
 * the producer code behind it. The context is captured once in init and reused for every request.
 * doFilter sets the desktop and producer thread-locals and asks the desktop context factory for
 * its app context, then runs the chain.
 */
package com.sun.portal.wsrp.producer.filter;

import com.sun.portal.desktop.RequestThreadLocalizer;
import com.sun.portal.desktop.ServletContextThreadLocalizer;
import com.sun.portal.desktop.context.DesktopContextFactory;
import com.sun.portal.desktop.context.PSDesktopContextFactoryManager;
import com.sun.portal.wsrp.producer.ISConnection;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ProducerFilter implements Filter {
    /**
     * Set in init and read on every doFilter call, so init must run before any request is
     * filtered.
     */
    private ServletContext servletContext = null;

    public void destroy() {
    }

    public void init(FilterConfig filterConfig)  throws ServletException {

        this.servletContext = filterConfig.getServletContext();

        if(ISConnection.debug.messageEnabled()) {
            ISConnection.debug.message("ProducerFilter.init(): filter initialized");
        }
    }
    /**
     * The casts throw ClassCastException for non-HTTP requests. All thread-locals are set before
     * the chain runs, so code further down can read them. They are cleared once the chain
     * finishes or throws, so no values stay on the thread after the request.
     */
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws java.io.IOException,ServletException{
        RequestThreadLocalizer.set( (HttpServletRequest) request, (HttpServletResponse) response );
        try {
            ServletContextThreadLocalizer.set( servletContext );
            // The factory is looked up from the same stored context on every request.
            DesktopContextFactory dcf = PSDesktopContextFactoryManager.getFactory(servletContext);
            dcf.getDesktopAppContext();

            if(ISConnection.debug.messageEnabled()) {
                ISConnection.debug.message("ProducerFilter.doFilter(): filter is active");
            }

            // ProducerManagerModelImpl's constructor reads this context back, so console models
            // built within this chain can see it.
            ProducerThreadLocalizer.set(servletContext, request, response);
            chain.doFilter(request,response);
        } finally {
            // Cleared in the reverse order of setting, each holder set to null.
            ProducerThreadLocalizer.set((ServletContext) null, (ServletRequest) null, (ServletResponse) null);
            ServletContextThreadLocalizer.set( (ServletContext) null );
            RequestThreadLocalizer.set( (HttpServletRequest) null, (HttpServletResponse) null );
        }
    }
}
