/*
 * Hands out display profile roots for an organization from a cache shared by every connection. All
 * connections use one context, which the first connection constructed initializes with its
 * request. Before each lookup the whole cache is emptied if any cached document has changed in the
 * store since it was read.
 */
package com.sun.portal.wsrp.producer;

import com.sun.portal.desktop.context.DPContext;
import com.sun.portal.desktop.context.DSAMEDPContext;
import com.sun.portal.desktop.dp.DPRoot;
import com.sun.portal.desktop.dp.xml.XMLDPFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public class DPConnection {

    /**
     * Shared across threads and instances; resetModified locks it while iterating, so the scan and
     * the clear see a stable key set.
     */
    private static Map dpRoots  = Collections.synchronizedMap( new HashMap() );

    private static DPContext dpContext = new DSAMEDPContext();

    private static boolean dpContextInitialized = false;
    private HttpServletRequest req = null;

    public DPConnection( HttpServletRequest req ) {

        this.req = req;
        synchronized( getClass() ) {
            // The flag is set only after init returns, so if init throws, the next constructor
            // tries again.
            if( !dpContextInitialized ) {
                dpContext.init( req );
                dpContextInitialized = true;
            }
        }
    }

    // Check if any DP document has been modified since last read,
    // and if so drop all cached DP roots
    private void resetModified() {
        synchronized( dpRoots ) {
            boolean clear = false;
            Iterator i = dpRoots.keySet().iterator();
            while( i.hasNext() ) {
                String name = (String) i.next();
                long lastRead = dpContext.getDPDocumentLastRead( name );
                long lastModified = dpContext.getDPDocumentLastModified( name );
                // A -1 for either time skips that document. With lastRead 100 and lastModified
                // 150, the whole cache is dropped, not just that entry.
                if( lastModified != -1 && lastRead != -1
                    && lastModified > lastRead ) {
                    clear = true;
                    break;
                }
            }

            if( clear ) {
                dpRoots.clear();
            }
        }
    }
    
    public DPRoot getDPRoot( String org ){
    	// Runs the staleness check first, so changed documents have already been dropped from the
    	// shared map before it reaches the factory.
    	resetModified();
        DPRoot dpRoot = XMLDPFactory.getInstance().createRoot(
                                                   dpContext,
                                                   org,
                                                   dpRoots );
    	return dpRoot;
    }
}
