/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.jato.view.html;

import com.iplanet.jato.view.View;

/**
 * A submit button; its value is its label. Pressing it calls handle&lt;Name&gt;Request of its
 * container.
 */
public class Button extends HtmlDisplayFieldBase {
    public Button(View parent, String name, Object label) {
        super(parent, name, label);
    }

    protected boolean isCommand() {
        return true;
    }

    protected void writeHtml(StringBuilder out) {
        writeInput(out, "submit", stringValue(), false);
    }
}
