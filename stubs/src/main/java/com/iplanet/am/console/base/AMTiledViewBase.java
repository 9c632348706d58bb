/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.am.console.base;

import com.iplanet.jato.view.RequestHandlingTiledViewBase;
import com.iplanet.jato.view.View;

/**
 * A tiled view of a console page.
 */
public class AMTiledViewBase extends RequestHandlingTiledViewBase {
    public AMTiledViewBase(View parent, String name) {
        super(parent, name);
    }
}
