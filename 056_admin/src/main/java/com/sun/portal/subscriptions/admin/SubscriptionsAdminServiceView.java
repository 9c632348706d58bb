/*
 * Extends the console's SMDataView with a localized description and two ScheduleView children
 * named StartProfiler and StopProfiler. Any other child name is logged and passed to SMDataView.
 * beginCcAttrSetDisplay moves the model to the row for this view's type and tile, and returns
 * false for the two attributes whose names match those views, which skips their generic display.
 */
package com.sun.portal.subscriptions.admin;

import com.iplanet.am.console.service.SMDataView;
import com.iplanet.am.console.service.model.SMDataModel;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.event.ChildDisplayEvent;
import com.iplanet.jato.view.html.StaticTextField;

public class SubscriptionsAdminServiceView extends SMDataView {

	/**
	 * Static Names. Currently these names are just statically defined.
	 */
	public static final String CHILD_PROF_DESCRIPTION = "prof.description";

	public static final String START_VIEW = "StartProfiler";

	public static final String STOP_VIEW = "StopProfiler";
	
	public static final String CLASS_NAME = "SubscriptionsAdminServiceView.";
	
	/**
	 * Set from the constructor's type argument and used as the row selector in
	 * beginCcAttrSetDisplay.
	 */
	protected int viewType = 0;
	
	public SubscriptionsAdminServiceView(View parent, String name, int type) {
		super(parent, name, type);
		viewType = type;
		registerChildren();
	}

	public void registerChildren() {
		registerChild(CHILD_PROF_DESCRIPTION, StaticTextField.class);
		registerChild(START_VIEW, ScheduleView.class);
		registerChild(STOP_VIEW, ScheduleView.class);

	}

	protected View createChild(String name) {
		View child = null;
		if (name.equals(CHILD_PROF_DESCRIPTION)) {
			child = new StaticTextField(
					this,
					CHILD_PROF_DESCRIPTION,
			((SubscriptionsAdminServiceViewBean) getParentViewBean())
							.getLocalizedString(CHILD_PROF_DESCRIPTION));
		} else if (name.equals(START_VIEW)) {

			child = new ScheduleView(this, START_VIEW);
		} else if (name.equals(STOP_VIEW)) {
			child = new ScheduleView(this, STOP_VIEW);
		}else{
			// Names not handled above are logged and then built by SMDataView.
			SubscriptionsAdminConstants.debug.error(CLASS_NAME+"createChild("+name+")");
			child = super.createChild(name);
		}
		return child;
	}

    public boolean beginCcAttrSetDisplay(ChildDisplayEvent event)
    throws ModelControlException {

    
    SMDataModel model = getModel();
    boolean ret = true;
    // If the row cannot be selected, ret stays true and the attribute is displayed as usual.
    boolean success = model.setCurrentRow(viewType, getTileIndex());
    if (success) {
        String attrName = model.getAttrName();
        // For example, an attribute named "StartProfiler" returns false, while one named "Other"
        // keeps the default true; a null name also keeps true.
        if ((attrName != null) && (attrName.equals(START_VIEW)))
            ret = false;
        else if ((attrName != null) && (attrName.equals(STOP_VIEW)) )
                ret = false;
    }

    return ret;
    }
    
}
