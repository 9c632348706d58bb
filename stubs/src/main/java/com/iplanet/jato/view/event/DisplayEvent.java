/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.jato.view.event;

import java.util.EventObject;

/**
 * Sent to a view when it begins display.
 */
public class DisplayEvent extends EventObject {
    public DisplayEvent(Object source) {
        super(source);
    }
}
