/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.jato.view.event;

/**
 * Sent to begin&lt;Child&gt;Display before a child is shown.
 */
public class ChildDisplayEvent extends DisplayEvent {
    private final String childName;

    public ChildDisplayEvent(Object source, String childName) {
        super(source);
        this.childName = childName;
    }

    public String getChildName() {
        return childName;
    }
}
