/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.am.console.components.view.html;

import com.iplanet.jato.view.View;
import com.iplanet.jato.view.html.ComboBox;

/**
 * The path from the root to the current entry, as a choice of its steps.
 */
public class ParentagePath extends ComboBox {
    public ParentagePath(View parent, String name, Object value) {
        super(parent, name, value);
    }

    public void setEnable(boolean enabled) {
        setExtraHtml(enabled ? null : "disabled");
    }
}
