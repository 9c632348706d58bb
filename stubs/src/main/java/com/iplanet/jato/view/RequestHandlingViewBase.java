/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.jato.view;

import com.iplanet.jato.RequestHandler;

/**
 * A child view whose children's buttons call its handle&lt;Child&gt;Request methods.
 */
public class RequestHandlingViewBase extends ContainerViewBase implements RequestHandler {
    public RequestHandlingViewBase(View parent, String name) {
        super(parent, name);
    }
}
