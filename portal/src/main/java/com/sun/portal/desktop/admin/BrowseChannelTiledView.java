package com.sun.portal.desktop.admin;

import com.iplanet.jato.RequestHandler;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.view.RequestHandlingTiledViewBase;
import com.iplanet.jato.view.TiledView;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.event.DisplayEvent;
import com.iplanet.jato.view.event.RequestInvocationEvent;
import com.iplanet.jato.view.html.CheckBox;
import com.iplanet.jato.view.html.HREF;
import com.iplanet.jato.view.html.StaticTextField;
import com.sun.portal.desktop.admin.model.DisplayProfileModel;

/**
 * The channels beneath the container BrowseContainerViewBean shows, a tile each: a check box
 * that picks the channel for deletion (holding its name when ticked), its name, and a link
 * to its properties.
 */
public class BrowseChannelTiledView extends RequestHandlingTiledViewBase
        implements TiledView, RequestHandler {

    public static final String CHANNEL_CHECKBOX = "ChannelCheckBox";
    public static final String CHANNEL_NAME = "ChannelName";
    public static final String EDIT_LINK = "EditChannel";

    public BrowseChannelTiledView(View parent, String name) {
        super(parent, name);
        registerChildren();
    }

    protected void registerChildren() {
        registerChild(CHANNEL_CHECKBOX, CheckBox.class);
        registerChild(CHANNEL_NAME, StaticTextField.class);
        registerChild(EDIT_LINK, HREF.class);
    }

    protected View createChild(String name) {
        if (name.equals(CHANNEL_CHECKBOX)) {
            return new CheckBox(this, name, "true", "", false);
        } else if (name.equals(CHANNEL_NAME)) {
            return new StaticTextField(this, name, "");
        } else if (name.equals(EDIT_LINK)) {
            return new HREF(this, name, "");
        }
        throw new IllegalArgumentException("Invalid child name " + name);
    }

    protected BrowseContainerViewBean getBrowseViewBean() {
        return (BrowseContainerViewBean) getParentViewBean();
    }

    /**
     * The model, working on the container of the page.
     */
    protected DisplayProfileModel getModel() {
        DisplayProfileModel m = getBrowseViewBean().getModel();
        m.setContainerPath(getBrowseViewBean().getContainerPath());
        return m;
    }

    /**
     * The names of the tiles.
     */
    protected String[] getNames() {
        return getModel().getChannels();
    }

    /**
     * The tiles start again from the first.
     */
    public void beginDisplay(DisplayEvent event) throws ModelControlException {
        super.beginDisplay(event);
        resetTileIndex();
    }

    public int getNumTiles() throws ModelControlException {
        return getNames().length;
    }

    public boolean nextTile() throws ModelControlException {
        boolean movedToRow = super.nextTile();
        if (movedToRow) {
            String name = getNames()[getTileIndex()];
            ((CheckBox) getChild(CHANNEL_CHECKBOX)).setCheckedValue(name);
            setDisplayFieldValue(CHANNEL_NAME, name);
            setDisplayFieldValue(EDIT_LINK, getModel().getLocalizedString(
                BrowseContainerViewBean.I18NKEY_EDIT_LABEL));
        }
        return movedToRow;
    }

    /**
     * The path of the channel of the tile.
     */
    protected String getTilePath() {
        return getModel().getContainerPath() + "/" + getNames()[getTileIndex()];
    }

    /**
     * Goes to the properties of the channel of the tile.
     */
    public void handleEditChannelRequest(RequestInvocationEvent event)
            throws ModelControlException {
        BrowseContainerViewBean parent = getBrowseViewBean();
        parent.setContainerPath(getTilePath());
        EditPropertiesViewBean vb = (EditPropertiesViewBean) getViewBean(EditPropertiesViewBean.class);
        parent.passPgSessionMap(vb);
        vb.forwardTo(getRequestContext());
    }
}
