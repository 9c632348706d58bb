/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.jato.view;

import com.iplanet.jato.RequestContext;

public class ViewBase implements View {
    private final View parent;
    private final String name;

    public ViewBase(View parent, String name) {
        this.parent = parent;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public View getParent() {
        return parent;
    }

    public String getQualifiedName() {
        if (parent == null) {
            return name;
        }
        String prefix = parent.getQualifiedName();
        if (parent instanceof TiledView) {
            prefix += "[" + ((TiledView) parent).getTileIndex() + "]";
        }
        return prefix + "." + name;
    }

    /**
     * The nearest page above this view, or this view if it is a page.
     */
    public ViewBean getParentViewBean() {
        View v = this;
        while (v != null && !(v instanceof ViewBean)) {
            v = v.getParent();
        }
        return (ViewBean) v;
    }

    public RequestContext getRequestContext() {
        ViewBean vb = getParentViewBean();
        return (vb == null) ? null : vb.getRequestContext();
    }

    /**
     * Another page of this request.
     */
    public ViewBean getViewBean(Class viewBeanClass) {
        return getRequestContext().getViewBeanManager().getViewBean(viewBeanClass);
    }
}
