/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.am.console.base;

import com.iplanet.am.console.components.view.html.MessageBox;
import com.iplanet.jato.view.View;

/**
 * The page that shows one message: a title, the text and links to go on.
 */
public class AMMessageViewBean extends AMViewBeanBase {
    public static final String PAGE_NAME = "AMMessage";
    public static final String MESSAGE_BOX = "MessageBox";

    public AMMessageViewBean() {
        super(PAGE_NAME);
        registerChildren();
    }

    protected void registerChildren() {
        super.registerChildren();
        registerChild(MESSAGE_BOX, MessageBox.class);
    }

    protected View createChild(String name) {
        if (name.equals(MESSAGE_BOX)) {
            MessageBox box = new MessageBox(this, name, "");
            box.setVisible(true);
            return box;
        }
        return super.createChild(name);
    }

    private MessageBox box() {
        return (MessageBox) getChild(MESSAGE_BOX);
    }

    public void setTitle(String title) {
        box().setTitle(title);
    }

    public void setMessage(String message) {
        box().setMessage(message);
    }

    /**
     * 0 error, 1 warning, 2 information.
     */
    public void setMessageType(int type) {
        box().setType(type);
    }

    public void addButton(String label, String url) {
        box().addButton(label, url);
    }
}
