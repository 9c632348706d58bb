/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.am.console.components.view.html;

import com.iplanet.jato.view.View;
import com.iplanet.jato.view.html.StaticTextField;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled message shown while visible. Types: 0 error, 1 warning, 2 information.
 */
public class MessageBox extends StaticTextField {
    private int type;
    private String title;
    private String message;
    private boolean visible;
    private final List buttons = new ArrayList();

    public MessageBox(View parent, String name, Object value) {
        super(parent, name, value);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setEnabled(boolean enabled) {
        setVisible(enabled);
    }

    /**
     * A link under the message.
     */
    public void addButton(String label, String url) {
        buttons.add(new String[] {label, url});
    }

    protected void writeHtml(StringBuilder out) {
        if (!visible) {
            return;
        }
        out.append("<div class=\"messagebox type").append(type).append("\" id=\"")
            .append(escape(getQualifiedName())).append("\"><b>").append(escape(title))
            .append("</b> <span>").append(escape(message)).append("</span>");
        for (int i = 0; i < buttons.size(); i++) {
            String[] button = (String[]) buttons.get(i);
            out.append(" <a href=\"").append(escape(button[1])).append("\">")
                .append(escape(button[0])).append("</a>");
        }
        out.append("</div>");
    }
}
