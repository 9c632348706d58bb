/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.jato.view;

/**
 * A named part of a page.
 */
public interface View {
    String getName();

    View getParent();

    /**
     * The name of the view in the page's form: "Page.Child", "Page.Tiled[2].Child".
     */
    String getQualifiedName();
}
