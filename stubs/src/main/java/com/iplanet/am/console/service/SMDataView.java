/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.am.console.service;

import com.iplanet.am.console.base.AMTiledViewBase;
import com.iplanet.am.console.components.view.html.DynamicGUIComp;
import com.iplanet.am.console.service.model.SMDataModel;
import com.iplanet.jato.model.DatasetModel;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.event.DisplayEvent;

/**
 * One section (schema type) of a service's attributes, an attribute a tile, shown by the
 * child "ccAttrSet".
 */
public class SMDataView extends AMTiledViewBase {
    public static final String ATTR_SET = "ccAttrSet";

    private final int type;

    public SMDataView(View parent, String name, int type) {
        super(parent, name);
        this.type = type;
        setPrimaryModel((DatasetModel) getDefaultModel());
        registerChild(ATTR_SET, DynamicGUIComp.class);
    }

    protected View createChild(String name) {
        if (name.equals(ATTR_SET)) {
            return new DynamicGUIComp(this, name, null);
        }
        return super.createChild(name);
    }

    public SMDataModel getModel() {
        return ((SMDataViewBean) getParentViewBean()).getModel();
    }

    public void beginDisplay(DisplayEvent event) throws ModelControlException {
        super.beginDisplay(event);
        getPrimaryModel().setSize(getModel().getSize(type));
    }

    public boolean nextTile() throws ModelControlException {
        boolean moved = super.nextTile();
        if (moved && getModel().setCurrentRow(type, getTileIndex())) {
            setDisplayFieldValue(ATTR_SET, getModel().getDynamicGUI());
        }
        return moved;
    }
}
