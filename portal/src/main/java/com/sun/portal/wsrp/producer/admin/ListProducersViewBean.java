/*
 * Page that lists the organization's producers as tiled rows, with New and Delete actions. Delete
 * collects the checkbox values of the checked rows and hands them to the producer manager model in
 * one call, then redisplays the page. New starts the producer creation wizard and carries this
 * page's page session over.
 */
package com.sun.portal.wsrp.producer.admin;

import com.iplanet.am.console.base.model.AMConsoleException;
import com.iplanet.am.console.components.view.html.IPlanetButton;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.ViewBean;
import com.iplanet.jato.view.event.DisplayEvent;
import com.iplanet.jato.view.event.RequestInvocationEvent;
import com.iplanet.jato.view.html.CheckBox;
import com.sun.portal.wsrp.producer.admin.model.ProducerManagerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The producers of the organization: one row each (select, name, status, link to its general
 * tab), New to make one, Delete to remove the selected ones.
 */
public class ListProducersViewBean extends NewProducerViewBean {

    public static final String PAGE_NAME = "ListProducers";
    public static final String DEFAULT_DISPLAY_URL = "/ps/wsrppadmin/ListProducers.jsp";

    public static final String PRODUCER_TILEDVIEW = "ProducerTiledView";
    public static final String NEW_BUTTON = "NewButton";
    public static final String DELETE_BUTTON = "DeleteButton";

    public ListProducersViewBean() {
        super(PAGE_NAME, DEFAULT_DISPLAY_URL);
    }

    protected void registerChildren() {
        super.registerChildren();
        registerChild(PRODUCER_TILEDVIEW, ProducerTiledView.class);
        registerChild(NEW_BUTTON, IPlanetButton.class);
        registerChild(DELETE_BUTTON, IPlanetButton.class);
    }

    protected View createChild(String name) {
        if (name.equals(PRODUCER_TILEDVIEW)) {
            return new ProducerTiledView(this, PRODUCER_TILEDVIEW);
        } else if (name.equals(NEW_BUTTON) || name.equals(DELETE_BUTTON)) {
            return new IPlanetButton(this, name, "");
        }
        return super.createChild(name);
    }

    public void beginDisplay(DisplayEvent event) throws ModelControlException {
        super.beginDisplay(event);
        ProducerManagerModel m = getModel();
        setDisplayFieldValue(TITLE, m.getLocalizedString("listProducers.title"));
        setDisplayFieldValue(NEW_BUTTON, m.getLocalizedString("generic.button.new"));
        setDisplayFieldValue(DELETE_BUTTON, m.getLocalizedString("generic.button.delete"));
    }

    public void handleNewButtonRequest(RequestInvocationEvent event) {
        ViewBean vb = getViewBean(NewProducer1ViewBean.class);
        // Passing the page session map keeps this page's page session attributes available to the
        // wizard's first page.
        passPgSessionMap(vb);
        vb.forwardTo(getRequestContext());
    }

    public void handleDeleteButtonRequest(RequestInvocationEvent event) throws ModelControlException {
        ProducerTiledView tiles = (ProducerTiledView) getChild(PRODUCER_TILEDVIEW);
        List names = new ArrayList();
        for (int i = 0; i < tiles.getNumTiles(); i++) {
            CheckBox box = (CheckBox) tiles.getChild(ProducerTiledView.PRODUCER_CHECKBOX, i);
            // A box whose value equals its unchecked value is skipped, so only checked rows add
            // their value as a producer name.
            if (!box.getUncheckedValue().equals(box.getValue())) {
                names.add(box.getValue());
            }
        }
        ProducerManagerModel m = getModel();
        try {
            // All selected names go in one call; with none checked, the array is empty.
            m.removeProducers((String[]) names.toArray(new String[0]));
        } catch (AMConsoleException e) {
            showMessage(0, m.getLocalizedString("generic.title.error"), e.getMessage());
        }
        // The page is shown again whether or not removal failed, so an error shows in its message
        // box.
        forwardTo();
    }
}
