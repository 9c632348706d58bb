/*
 * Lists the containers beneath the browsed container the same way BrowseChannelTiledView lists
 * channels. It reuses that class's tiles, check box and edit link, takes names from getContainers
 * instead, and adds a browse link to each tile. Following that link sets the parent's container
 * path to the tile's path and redisplays BrowseContainer, so browsing goes down one level at a
 * time.
 */
package com.sun.portal.desktop.admin;

import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.event.RequestInvocationEvent;
import com.iplanet.jato.view.html.HREF;

/**
 * The containers beneath the container BrowseContainerViewBean shows, a tile each, as the
 * channels are, with a link that browses the container.
 */
public class BrowseContainerTiledView extends BrowseChannelTiledView {

    public static final String BROWSE_LINK = "BrowseContainer";

    public BrowseContainerTiledView(View parent, String name) {
        super(parent, name);
    }

    protected void registerChildren() {
        super.registerChildren();
        registerChild(BROWSE_LINK, HREF.class);
    }

    protected View createChild(String name) {
        if (name.equals(BROWSE_LINK)) {
            return new HREF(this, name, "");
        }
        return super.createChild(name);
    }

    /**
     * Overriding only this switches the inherited tile count, tile names and tile paths from
     * channels to containers.
     */
    protected String[] getNames() {
        return getModel().getContainers();
    }

    public boolean nextTile() throws ModelControlException {
        boolean movedToRow = super.nextTile();
        if (movedToRow) {
            // Set after the inherited fields of the same tile are filled.
            setDisplayFieldValue(BROWSE_LINK, getModel().getLocalizedString(
                "browsecontainertiledview.link.browse"));
        }
        return movedToRow;
    }

    /**
     * Shows the container of the tile.
     */
    public void handleBrowseContainerRequest(RequestInvocationEvent event)
            throws ModelControlException {
        BrowseContainerViewBean parent = getBrowseViewBean();
        parent.setContainerPath(getTilePath());
        parent.forwardTo(getRequestContext());
    }
}
