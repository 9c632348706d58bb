/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.jato.view.event;

import com.iplanet.jato.RequestContext;

/**
 * A request invocation from a child of one tile of a tiled view.
 */
public class TiledViewRequestInvocationEvent extends RequestInvocationEvent {
    private final int tileNumber;

    public TiledViewRequestInvocationEvent(Object source, String childName,
            RequestContext requestContext, int tileNumber) {
        super(source, childName, requestContext);
        this.tileNumber = tileNumber;
    }

    public int getTileNumber() {
        return tileNumber;
    }
}
