/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.am.console.components.view.html;

import com.iplanet.jato.view.View;
import com.iplanet.jato.view.html.Button;

/**
 * A console button; a disabled one is written disabled.
 */
public class IPlanetButton extends Button {
    private boolean validate = false;
    private boolean enabled = true;

    public IPlanetButton(View parent, String name, Object label) {
        super(parent, name, label);
    }

    /**
     * Whether the page's fields are checked before this button posts them.
     */
    public void validate(boolean validate) {
        this.validate = validate;
    }

    public void setEnable(boolean enabled) {
        this.enabled = enabled;
    }

    protected void writeHtml(StringBuilder out) {
        setExtraHtml(enabled ? null : "disabled");
        super.writeHtml(out);
    }
}
