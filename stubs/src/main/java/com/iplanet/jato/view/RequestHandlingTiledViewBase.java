/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.jato.view;

import com.iplanet.jato.RequestHandler;

/**
 * A tiled view whose children's buttons call its handle&lt;Child&gt;Request methods.
 */
public class RequestHandlingTiledViewBase extends TiledViewBase implements RequestHandler {
    public RequestHandlingTiledViewBase(View parent, String name) {
        super(parent, name);
    }
}
