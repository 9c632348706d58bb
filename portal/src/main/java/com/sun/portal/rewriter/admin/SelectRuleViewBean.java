/*
 * Runs a console page that lists the rewriter's rule sets in a multi-select box and sends the
 * administrator on to the create, edit or delete page. The constructor registers each child name,
 * and createChild later builds the matching widget when the framework asks for that name. Before
 * each render, beginDisplay takes localized labels and the current rule set names from one
 * RewriterModel. The model is created lazily and then kept in a field, so display and the button
 * handlers share it. Each button handler passes what was chosen to the next view bean and forwards
 * the request to it.
 */
package com.sun.portal.rewriter.admin;

import com.iplanet.am.console.base.AMViewBeanBase;
import com.iplanet.am.console.components.view.html.IPlanetButton;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.view.DisplayFieldImpl;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.event.DisplayEvent;
import com.iplanet.jato.view.event.RequestInvocationEvent;
import com.iplanet.jato.view.html.ListBox;
import com.iplanet.jato.view.html.OptionList;
import com.iplanet.jato.view.html.StaticTextField;
import com.sun.portal.rewriter.admin.model.RewriterModel;
import com.sun.portal.rewriter.admin.model.RewriterModelImpl;

import java.util.Arrays;

import javax.servlet.http.HttpServletRequest;

/*
 * This view bean class represents the rule set list page: the rule sets
 * to create, edit (the first one chosen) or delete (those chosen).
 */
public class SelectRuleViewBean extends AMViewBeanBase {

    public static final String PAGE_NAME = "SelectRule";

    public static final String CHILD_HTMLPAGE_TITLE = "titleHtmlPage";
    public static final String CHILD_RULESET_LIST = "ruleSetList";
    public static final String CHILD_CREATE_BUTTON = "createButton";
    public static final String CHILD_EDIT_BUTTON = "editButton";
    public static final String CHILD_DELETE_BUTTON = "deleteButton";

    /**
     * Built from the request of the first getModel call and reused for every later call on this
     * bean instance.
     */
    private RewriterModel model = null;

    public SelectRuleViewBean() {
        super(PAGE_NAME);
        // Registration must happen here, so the framework knows these child names before it asks
        // createChild to build them.
        registerChildren();
    }

    protected void registerChildren() {
        super.registerChildren();
        registerChild(CHILD_HTMLPAGE_TITLE, StaticTextField.class);
        registerChild(CHILD_RULESET_LIST, ListBox.class);
        registerChild(CHILD_CREATE_BUTTON, IPlanetButton.class);
        registerChild(CHILD_EDIT_BUTTON, IPlanetButton.class);
        registerChild(CHILD_DELETE_BUTTON, IPlanetButton.class);
    }

    protected View createChild(String name) {
        if (name.equals(CHILD_HTMLPAGE_TITLE)) {
            return new StaticTextField(this, name, "");
        } else if (name.equals(CHILD_RULESET_LIST)) {
            ListBox list = new ListBox(this, name, "");
            // Multi-select lets the delete handler take several names, while the edit handler
            // reads the field as one string value.
            list.setMultiSelect(true);
            return list;
        } else if (name.equals(CHILD_CREATE_BUTTON) || name.equals(CHILD_EDIT_BUTTON)
                   || name.equals(CHILD_DELETE_BUTTON)) {
            return new IPlanetButton(this, name, "");
        }
        // Any other name, such as the base class's own children, is built by the superclass.
        return super.createChild(name);
    }

    public void beginDisplay(DisplayEvent event) throws ModelControlException {
        RewriterModel rwm = getModel(getRequestContext().getRequest());
        setChildValues(rwm);
        setDisplayFieldValue(CHILD_HTMLPAGE_TITLE, rwm.getLocalizedString("SelectRuleJSP.title"));
        setDisplayFieldValue(CHILD_CREATE_BUTTON, rwm.getLocalizedString("SelectRuleJSP.createButton"));
        setDisplayFieldValue(CHILD_EDIT_BUTTON, rwm.getLocalizedString("SelectRuleJSP.editButton"));
        setDisplayFieldValue(CHILD_DELETE_BUTTON, rwm.getLocalizedString("SelectRuleJSP.deleteButton"));
        // The same array is used for both labels and values, so the values read back in the
        // handlers are the rule set names themselves, in the model's order.
        String[] names = (String[]) rwm.getRulesetNames().toArray(new String[0]);
        ((ListBox) getDisplayField(CHILD_RULESET_LIST)).setOptions(new OptionList(names, names));
    }

    public RewriterModel getModel(HttpServletRequest req) {
        if (model == null) {
            model = new RewriterModelImpl(req);
        }
        return model;
    }

    public void handleCreateButtonRequest(RequestInvocationEvent event) {
        getViewBean(CreateRuleViewBean.class).forwardTo(getRequestContext());
    }

    public void handleEditButtonRequest(RequestInvocationEvent event) {
        EditRuleViewBean vb = (EditRuleViewBean) getViewBean(EditRuleViewBean.class);
        // The name is set directly on the target view bean's field before forwarding, so the edit
        // page receives it without a request parameter.
        vb.currentRuleSetName = getDisplayFieldStringValue(CHILD_RULESET_LIST);
        vb.forwardTo(getRequestContext());
    }

    /**
     * The rule sets chosen go to the delete page through the session.
     */
    public void handleDeleteButtonRequest(RequestInvocationEvent event) {
        Object[] chosen = ((DisplayFieldImpl) getDisplayField(CHILD_RULESET_LIST)).getValues();
        // Arrays.asList wraps the chosen values in a fixed-size List backed by that array, so the
        // stored list cannot grow or shrink.
        getModel(getRequestContext().getRequest()).storeToSession(
            "ps-rwadmin-session-attrs", Arrays.asList(chosen));
        getViewBean(DeleteRuleViewBean.class).forwardTo(getRequestContext());
    }
}
