/*
 * Builds a JATO form for a weekly schedule: command and directory text fields, hour and minute
 * combo boxes, seven day check boxes and localized static labels. The constructor registers each
 * child name with its class, and createChild builds the named child when the framework asks for
 * it. The editable children are bound to one ScheduleModel from getModel. getModel creates that
 * model once per view, from the parent view bean's organization and the servlet's "server.root"
 * init parameter, and loads its stored values. store, reset and delete then write, reload or
 * remove values through that same model instance.
 */
package com.sun.portal.subscriptions.admin;

import com.iplanet.jato.RequestHandler;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.view.ContainerView;
import com.iplanet.jato.view.RequestHandlingViewBase;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.html.CheckBox;
import com.iplanet.jato.view.html.ComboBox;
import com.iplanet.jato.view.html.OptionList;
import com.iplanet.jato.view.html.StaticTextField;
import com.iplanet.jato.view.html.TextField;
import com.sun.portal.subscriptions.admin.model.ScheduleModel;
import com.sun.portal.subscriptions.admin.model.SubscriptionsAdminServiceModelImpl;

public class ScheduleView extends RequestHandlingViewBase
		implements ContainerView, RequestHandler {

	public static final String PAGE_NAME = "Schedule";
	/* Field Header Name - displayed on View Page */

	public static final String LBL_START_PROF = "prof.label.start.profiler";

	public static final String LBL_STOP_PROF = "prof.label.stop.profiler";

	/* Text Field Values */
	public static final String COMMAND = "Command";

	public static final String DIR = "Dir";

	public static final String HOUR_LIST = "HourList";

	public static final String MIN_LIST = "MinList";

	/* Check Box Values */

	public static final String SUN_CHECKBOX = "SUN";

	public static final String MON_CHECKBOX = "MON";

	public static final String TUE_CHECKBOX = "TUE";

	public static final String WED_CHECKBOX = "WED";

	public static final String THU_CHECKBOX = "THU";

	public static final String FRI_CHECKBOX = "FRI";

	public static final String SAT_CHECKBOX = "SAT";

	/*
	 * Child definitions
	 */
	public static final String CHILD_TIME_TEXT = "time.text";

	public static final String CHILD_HHMM_SEPARATOR = "hhmm.separator";

	public static final String CHILD_DAYS_TEXT = "days.text";

	public static final String CHILD_WEEKDAY_SUN = "weekday.sun";

	public static final String CHILD_WEEKDAY_MON = "weekday.mon";

	public static final String CHILD_WEEKDAY_TUE = "weekday.tue";

	public static final String CHILD_WEEKDAY_WED = "weekday.wed";

	public static final String CHILD_WEEKDAY_THU = "weekday.thu";

	public static final String CHILD_WEEKDAY_FRI = "weekday.fri";

	public static final String CHILD_WEEKDAY_SAT = "weekday.sat";

	/**
	 * Shared by every ScheduleView instance; the labels shown come from ScheduleModel.hourLabel
	 * and the submitted values from ScheduleModel.hourValues.
	 */
	private static OptionList hourOptions = new OptionList(
			ScheduleModel.hourLabel, ScheduleModel.hourValues);

	/**
	 * Minutes pass the same array as both labels and values, so the text shown is exactly the
	 * value submitted.
	 */
	private static OptionList minOptions = new OptionList(ScheduleModel.minValues,
			ScheduleModel.minValues);

	/**
	 * Stays null until the first getModel call, then is reused, so every bound child and store,
	 * reset and delete act on one model.
	 */
	private ScheduleModel model = null;

	public ScheduleView(View parent, String name) {
		super(parent, name);
		// Registration runs in the constructor so the framework knows every child name and class
		// before createChild is asked to build one.
		registerChildren();
	}

	/**
	 * Every name registered here needs a matching branch in createChild; a name without one makes
	 * createChild throw IllegalArgumentException.
	 */
	protected void registerChildren() {
		registerChild(COMMAND, TextField.class);
		registerChild(DIR, TextField.class);
		registerChild(LBL_START_PROF, StaticTextField.class);
		registerChild(LBL_STOP_PROF, StaticTextField.class);
		registerChild(HOUR_LIST, ComboBox.class);
		registerChild(MIN_LIST, ComboBox.class);
		registerChild(SUN_CHECKBOX, CheckBox.class);
		registerChild(MON_CHECKBOX, CheckBox.class);
		registerChild(TUE_CHECKBOX, CheckBox.class);
		registerChild(WED_CHECKBOX, CheckBox.class);
		registerChild(THU_CHECKBOX, CheckBox.class);
		registerChild(FRI_CHECKBOX, CheckBox.class);
		registerChild(SAT_CHECKBOX, CheckBox.class);
		registerChild(CHILD_TIME_TEXT, StaticTextField.class);
		registerChild(CHILD_HHMM_SEPARATOR, StaticTextField.class);
		registerChild(CHILD_DAYS_TEXT, StaticTextField.class);
		registerChild(CHILD_WEEKDAY_SUN, StaticTextField.class);
		registerChild(CHILD_WEEKDAY_MON, StaticTextField.class);
		registerChild(CHILD_WEEKDAY_TUE, StaticTextField.class);
		registerChild(CHILD_WEEKDAY_WED, StaticTextField.class);
		registerChild(CHILD_WEEKDAY_THU, StaticTextField.class);
		registerChild(CHILD_WEEKDAY_FRI, StaticTextField.class);
		registerChild(CHILD_WEEKDAY_SAT, StaticTextField.class);
	}

	@Override
	protected View createChild(final String name) {

		View child = null;
		// The cast happens before any branch, so this view only works under a
		// SubscriptionsAdminServiceViewBean; any other parent view bean gives a
		// ClassCastException.
		SubscriptionsAdminServiceViewBean pvb = (SubscriptionsAdminServiceViewBean) getParentViewBean();

		if (name.equals(LBL_START_PROF)) {
			child = new StaticTextField(this, LBL_START_PROF, pvb
					.getLocalizedString(LBL_START_PROF));

		} else if (name.equals(LBL_STOP_PROF)) {
			child = new StaticTextField(this, LBL_STOP_PROF, pvb
					.getLocalizedString(LBL_STOP_PROF));

		} else if (name.equals(COMMAND)) {
			// The text field is bound to the model field of the same name ("Command") and starts
			// as an empty string.
			child = new TextField(this, getModel(), COMMAND, COMMAND, "", null);
		} else if (name.equals(DIR)) {
			child = new TextField(this, getModel(), DIR, DIR, "", null);
		} else if (name.equals(HOUR_LIST)) {
			// The model field name "FieldHour" differs from the child name, so renaming HOUR_LIST
			// does not change what the model stores.
			ComboBox comboBox = new ComboBox(this, getModel(), HOUR_LIST,
					"FieldHour", "", null);
			comboBox.setOptions(hourOptions);
			child = comboBox;
		} else if (name.equals(MIN_LIST)) {
			ComboBox comboBox = new ComboBox(this, getModel(), MIN_LIST,
					"FieldMin", "", null);
			comboBox.setOptions(minOptions);
			child = comboBox;
		} else if (name.equals(SUN_CHECKBOX)) {
			// Bound to model field "Sun". The string "true" is stored when the box is ticked and
			// "false" when it is not, and the box starts unticked; the other six days follow the
			// same pattern.
			child = new CheckBox(this, getModel(), SUN_CHECKBOX,
					"Sun", "true", "false", false, null);
		} else if (name.equals(MON_CHECKBOX)) {
			child = new CheckBox(this, getModel(), MON_CHECKBOX,
					"Mon", "true", "false", false, null);
		} else if (name.equals(TUE_CHECKBOX)) {
			child = new CheckBox(this, getModel(), TUE_CHECKBOX,
					"Tue", "true", "false", false, null);
		} else if (name.equals(WED_CHECKBOX)) {
			child = new CheckBox(this, getModel(), WED_CHECKBOX,
					"Wed", "true", "false", false, null);
		} else if (name.equals(THU_CHECKBOX)) {
			child = new CheckBox(this, getModel(), THU_CHECKBOX,
					"Thu", "true", "false", false, null);
		} else if (name.equals(FRI_CHECKBOX)) {
			child = new CheckBox(this, getModel(), FRI_CHECKBOX,
					"Fri", "true", "false", false, null);
		} else if (name.equals(SAT_CHECKBOX)) {
			child = new CheckBox(this, getModel(), SAT_CHECKBOX,
					"Sat", "true", "false", false, null);
		} else if (name.equals(CHILD_TIME_TEXT)) {
			child = new StaticTextField(this, CHILD_TIME_TEXT, pvb
					.getLocalizedString(CHILD_TIME_TEXT));
		} else if (name.equals(CHILD_HHMM_SEPARATOR)) {
			child = new StaticTextField(this, CHILD_HHMM_SEPARATOR, pvb
					.getLocalizedString(CHILD_HHMM_SEPARATOR));
		} else if (name.equals(CHILD_DAYS_TEXT)) {
			child = new StaticTextField(this, CHILD_DAYS_TEXT, pvb
					.getLocalizedString(CHILD_DAYS_TEXT));
		} else if (name.equals(CHILD_WEEKDAY_SUN)) {
			child = new StaticTextField(this, CHILD_WEEKDAY_SUN, pvb
					.getLocalizedString(CHILD_WEEKDAY_SUN));
		} else if (name.equals(CHILD_WEEKDAY_MON)) {
			child = new StaticTextField(this, CHILD_WEEKDAY_MON, pvb
					.getLocalizedString(CHILD_WEEKDAY_MON));
		} else if (name.equals(CHILD_WEEKDAY_TUE)) {
			child = new StaticTextField(this, CHILD_WEEKDAY_TUE, pvb
					.getLocalizedString(CHILD_WEEKDAY_TUE));
		} else if (name.equals(CHILD_WEEKDAY_WED)) {
			child = new StaticTextField(this, CHILD_WEEKDAY_WED, pvb
					.getLocalizedString(CHILD_WEEKDAY_WED));
		} else if (name.equals(CHILD_WEEKDAY_THU)) {
			child = new StaticTextField(this, CHILD_WEEKDAY_THU, pvb
					.getLocalizedString(CHILD_WEEKDAY_THU));
		} else if (name.equals(CHILD_WEEKDAY_FRI)) {
			child = new StaticTextField(this, CHILD_WEEKDAY_FRI, pvb
					.getLocalizedString(CHILD_WEEKDAY_FRI));
		} else if (name.equals(CHILD_WEEKDAY_SAT)) {
			child = new StaticTextField(this, CHILD_WEEKDAY_SAT, pvb
					.getLocalizedString(CHILD_WEEKDAY_SAT));
		} else {
			// Fails fast for any name not registered above instead of returning null.
			throw new IllegalArgumentException("Invalid child name [" + name
					+ "]");
		}

		return child;
	}

	public ScheduleModel getModel() {

		SubscriptionsAdminServiceViewBean pvb = (SubscriptionsAdminServiceViewBean) getParentViewBean();
		// The model is built lazily because the parent view bean and request context are needed,
		// and these come from getParentViewBean, which is only called here.
		if (model == null) {
			SubscriptionsAdminServiceModelImpl parentModel = (SubscriptionsAdminServiceModelImpl) pvb
					.getModel();

			// The model is named after this view, so the StartProfiler and StopProfiler children
			// of SubscriptionsAdminServiceView each get their own model.
			model = new ScheduleModel(this.getName(), parentModel.organization,
					pvb.getRequestContext().getServletContext().getInitParameter("server.root"));
			try {
				// A failed load is ignored, so the form still renders with its defaults; a later
				// store would then write those defaults.
				model.retrieve(null);
			} catch (ModelControlException e) {
				// the model stays usable without its stored values
			}
		}
		return model;

	}

	/**
	 * Writes the current field values through the model. Any exception is rethrown unchecked, so
	 * callers learn when the write did not happen.
	 */
	public void store() {
	    
		// Goes through getModel, so a store made before any child was built still creates and
		// loads the model first.
		ScheduleModel model = getModel();
		try {
			model.update(null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		
	}

	/**
	 * Reloads the stored values into the cached model, so edits that were not saved are dropped.
	 * Unlike store and delete, a failure here is swallowed and the model keeps whatever values it
	 * held.
	 */
	public void reset(){
		ScheduleModel model = getModel();
		try {
			model.retrieve(null);
		} catch (Exception e) {
		}
		
	}
	
	/**
	 * Deletes through the model; failures are rethrown unchecked.
	 */
	public void delete(){
		// Uses the same cached model as store and reset, so it deletes the data of the model named
		// after this view.
		ScheduleModel model = getModel();
		try {
			model.delete(null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
