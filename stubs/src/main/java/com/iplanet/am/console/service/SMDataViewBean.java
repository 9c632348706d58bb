/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.am.console.service;

import com.iplanet.am.console.base.AMViewBeanBase;
import com.iplanet.am.console.base.model.AMConsoleException;
import com.iplanet.am.console.components.view.html.DynamicGUI;
import com.iplanet.am.console.components.view.html.DynamicGUIComp;
import com.iplanet.am.console.components.view.html.IPlanetButton;
import com.iplanet.am.console.components.view.html.MessageBox;
import com.iplanet.am.console.service.model.SMDataModel;
import com.iplanet.am.console.service.model.SMDataModelImpl;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.event.RequestInvocationEvent;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * The page of one service's attributes (the service named in the page session, else by the
 * request's "ServiceName"): at template level the organization's dynamic attributes, else
 * the global ones; with Save, Reset and Delete.
 */
public class SMDataViewBean extends AMViewBeanBase {
    public static final String SERVICE_NAME = "com.iplanet.am.console.service.svcName";
    public static final String IS_TEMPLATE = "com.iplanet.am.console.service.isTemplate";
    public static final String CURRENT_OBJECT = SMDataModelImpl.CURRENT_OBJECT;
    public static final String DATA_VIEW = "ServiceAttributes";
    public static final String SAVE = "btnSave";
    public static final String RESET = "btnReset";
    public static final String DELETE = "DeleteButton";
    public static final String MESSAGE_BOX = "MessageBox";

    private SMDataModel model;

    public SMDataViewBean(String name) {
        super(name);
    }

    protected void registerChildren() {
        super.registerChildren();
        registerChild(DATA_VIEW, SMDataView.class);
        registerChild(SAVE, IPlanetButton.class);
        registerChild(RESET, IPlanetButton.class);
        registerChild(DELETE, IPlanetButton.class);
        registerChild(MESSAGE_BOX, MessageBox.class);
    }

    protected View createChild(String name) {
        if (name.equals(DATA_VIEW)) {
            return new SMDataView(this, name, sectionType());
        } else if (name.equals(SAVE)) {
            return new IPlanetButton(this, name, "Save");
        } else if (name.equals(RESET)) {
            return new IPlanetButton(this, name, "Reset");
        } else if (name.equals(DELETE)) {
            return new IPlanetButton(this, name, "Delete");
        } else if (name.equals(MESSAGE_BOX)) {
            return new MessageBox(this, name, "");
        }
        return super.createChild(name);
    }

    private int sectionType() {
        return isTemplate() ? 2 : 0;
    }

    public String getServiceName() {
        String name = (String) getPageSessionAttribute(SERVICE_NAME);
        if (name == null) {
            name = getRequestContext().getRequest().getParameter("ServiceName");
            if (name != null) {
                setPageSessionAttribute(SERVICE_NAME, name);
            }
        }
        return name;
    }

    public boolean isTemplate() {
        Object flag = getPageSessionAttribute(IS_TEMPLATE);
        if (flag == null) {
            flag = getRequestContext().getRequest().getParameter("Template");
            if (flag != null) {
                setPageSessionAttribute(IS_TEMPLATE, flag);
            }
        }
        return "true".equals(flag);
    }

    /**
     * DN of the entry whose profile is shown: the page's current object, else the
     * organization worked in.
     */
    public String getProfileDN() {
        String dn = (String) getPageSessionAttribute(CURRENT_OBJECT);
        return (dn == null) ? (String) getPageSessionAttribute(SMDataModelImpl.LOCATION_DN) : dn;
    }

    public SMDataModel getModel() {
        if (model == null) {
            HttpServletRequest req = getRequestContext().getRequest();
            String location = req.getParameter("Location");
            if (location != null) {
                setPageSessionAttribute(SMDataModelImpl.LOCATION_DN, location);
            }
            model = new SMDataModelImpl(req, "amService", getPageSessionAttributes(),
                getServiceName(), isTemplate());
        }
        return model;
    }

    /**
     * Stores the posted attribute values of the page's section.
     */
    public void handleBtnSaveRequest(RequestInvocationEvent event)
            throws ModelControlException {
        SMDataView view = (SMDataView) getChild(DATA_VIEW);
        HttpServletRequest req = getRequestContext().getRequest();
        Map values = new HashMap();
        DynamicGUI gui;
        for (int i = 0; (gui = DynamicGUIComp.createDynamicGUI(req, view.getQualifiedName(),
                SMDataView.ATTR_SET, i)) != null; i++) {
            if (!gui.isReadOnly()) {
                values.put(gui.getName(), gui.getValues());
            }
        }
        try {
            getModel().store(sectionType(), values);
        } catch (AMConsoleException e) {
            showMessage(e.getMessage());
        }
        forwardTo();
    }

    /**
     * Shows the stored values again.
     */
    public void handleBtnResetRequest(RequestInvocationEvent event)
            throws ModelControlException {
        forwardTo();
    }

    /**
     * Removes the organization's template of the service.
     */
    public void handleDeleteButtonRequest(RequestInvocationEvent event)
            throws ModelControlException {
        try {
            getModel().deleteTemplate();
        } catch (AMConsoleException e) {
            showMessage(e.getMessage());
        }
        forwardTo();
    }

    private void showMessage(String message) {
        MessageBox box = (MessageBox) getChild(MESSAGE_BOX);
        box.setType(0);
        box.setMessage(message);
        box.setVisible(true);
    }
}
