/*
 * Edits the schedule of one named job as a block of form fields: a localized name and description,
 * command and directory text fields, hour and minute combo boxes and one checkbox per weekday. The
 * view's own name, given by the parent page, both picks the localization keys for the labels and
 * names the ScheduleModel that backs every editable field. That model is created and loaded on the
 * first getModel call and then reused by each child, by store, which writes it back, and by reset,
 * which reloads it.
 */
package com.sun.portal.search.admin;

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
import com.sun.portal.search.admin.model.ScheduleModel;

public class ScheduleView extends RequestHandlingViewBase
implements ContainerView, RequestHandler {

    public static final String PAGE_NAME = "Schedule";
    public static final String NAME = "Name";
    public static final String DESC = "Description";
    public static final String COMMAND = "Command";
    public static final String DIR = "Dir";
    public static final String HOUR_LIST = "HourList";
    public static final String MIN_LIST = "MinList";
    public static final String SUN_CHECKBOX = "SUN";
    public static final String MON_CHECKBOX = "MON";
    public static final String TUE_CHECKBOX = "TUE";
    public static final String WED_CHECKBOX = "WED";
    public static final String THU_CHECKBOX = "THU";
    public static final String FRI_CHECKBOX = "FRI";
    public static final String SAT_CHECKBOX = "SAT";

    /**
     * Shared by every ScheduleView instance; hour options show ScheduleModel.hourLabel as text but
     * submit the matching entry of hourValues.
     */
    private static OptionList hourOptions = new
        OptionList(ScheduleModel.hourLabel, ScheduleModel.hourValues);
    /**
     * Minutes use minValues for both labels and values, so the text shown is exactly the value
     * stored.
     */
    private static OptionList minOptions = new
        OptionList(ScheduleModel.minValues, ScheduleModel.minValues);

    /**
     * Stays null until the first getModel call; every model-bound child and store or reset go
     * through that call.
     */
    private ScheduleModel model = null;

    public ScheduleView(View parent, String commandName) {
        super(parent, commandName);
        registerChildren();
    }

    protected void registerChildren() {
        registerChild(COMMAND, TextField.class);
        registerChild(DIR, TextField.class);
        registerChild(NAME, StaticTextField.class);
        registerChild(DESC, StaticTextField.class);
        registerChild(HOUR_LIST, ComboBox.class);
        registerChild(MIN_LIST, ComboBox.class);
        registerChild(SUN_CHECKBOX, CheckBox.class);
        registerChild(MON_CHECKBOX, CheckBox.class);
        registerChild(TUE_CHECKBOX, CheckBox.class);
        registerChild(WED_CHECKBOX, CheckBox.class);
        registerChild(THU_CHECKBOX, CheckBox.class);
        registerChild(FRI_CHECKBOX, CheckBox.class);
        registerChild(SAT_CHECKBOX, CheckBox.class);
    }

    protected View createChild(String childName) {
        // The parent view bean is cast to CSViewBeanBase because it supplies the localized strings
        // for the label fields.
        CSViewBeanBase parent = (CSViewBeanBase)getParentViewBean();
        View child = null;
        // The label key is built from the lowercased view name: a view named "StartRobot" reads
        // "cron.startrobot" here and "cron.startrobot.desc" for its description.
        if (childName.equals(NAME)) {
            child = new StaticTextField(this, NAME,
                    parent.getLocalizedString("cron." +
                        getName().toLowerCase()));
        } else if (childName.equals(DESC)) {
            child = new StaticTextField(this, DESC,
                    parent.getLocalizedString("cron." +
                            getName().toLowerCase() +
                            ".desc"));
        } else if (childName.equals(COMMAND)) {
            // Bound to the model field of the same name, with an empty initial value.
            child = new TextField(this, getModel(), COMMAND, COMMAND, "", null);
        } else if (childName.equals(DIR)) {
            child = new TextField(this, getModel(), DIR, DIR, "", null);
        } else if (childName.equals(HOUR_LIST)) {
            // The combo box is named HourList on the page but bound to the model field
            // "FieldHour"; the minute list below likewise uses "FieldMin".
            ComboBox hourList = new ComboBox(this, getModel(), HOUR_LIST,
                    "FieldHour",
                    "", null);
            hourList.setOptions(hourOptions);
            child = hourList;
        } else if (childName.equals(MIN_LIST)) {
            ComboBox minList = new ComboBox(this, getModel(), MIN_LIST,
                    "FieldMin",
                    "", null);
            minList.setOptions(minOptions);
            child = minList;
        } else if (childName.equals(SUN_CHECKBOX)) {
            // Each day checkbox submits "true" when ticked and "false" otherwise, starts unchecked
            // and is bound to a model field named by the short day, here "Sun".
            child = new CheckBox(this, getModel(), SUN_CHECKBOX,
                    "Sun",
                    "true", "false", false, null);
        } else if (childName.equals(MON_CHECKBOX)) {
            child = new CheckBox(this, getModel(), MON_CHECKBOX,
                    "Mon",
                    "true", "false", false, null);
        } else if (childName.equals(TUE_CHECKBOX)) {
            child = new CheckBox(this, getModel(), TUE_CHECKBOX,
                    "Tue",
                    "true", "false", false, null);
        } else if (childName.equals(WED_CHECKBOX)) {
            child = new CheckBox(this, getModel(), WED_CHECKBOX,
                    "Wed",
                    "true", "false", false, null);
        } else if (childName.equals(THU_CHECKBOX)) {
            child = new CheckBox(this, getModel(), THU_CHECKBOX,
                    "Thu",
                    "true", "false", false, null);
        } else if (childName.equals(FRI_CHECKBOX)) {
            child = new CheckBox(this, getModel(), FRI_CHECKBOX,
                    "Fri",
                    "true", "false", false, null);
        } else if (childName.equals(SAT_CHECKBOX)) {
            child = new CheckBox(this, getModel(), SAT_CHECKBOX,
                    "Sat",
                    "true", "false", false, null);
        }
        else {
            // Only the names registered in registerChildren are accepted; any other name fails
            // here.
            throw new IllegalArgumentException(
                    "Invalid child name [" + childName + "]");
        }
        return child;
    }

    public ScheduleModel getModel() {
        if (model == null) {
            // Builds the model only once per view instance, so all children share one model
            // object.
            CSDebug.logln("ScheduleModel getModel");
            model = new ScheduleModel();
            if (model != null) {
                // The name must be set before retrieve, since it tells the model which schedule to
                // load.
                model.setName(getName());
                try {
                    model.retrieve(null);
                } catch (ModelControlException ex) {
                    // A failed load is only logged; the model is still cached and returned,
                    // holding whatever state retrieve left.
                    CSDebug.logln("model.retrieve:Exception:" +
                            ex.getMessage());
                }
            }
        }
        return model;
    }

    /**
     * Writes the current model values back; any exception is logged and not passed to the caller.
     */
    public void store() {
        ScheduleModel mod = getModel();
        try {
            mod.update(null);
        } catch (Exception ex) {
            CSDebug.logln("store() get exception:" + ex.getMessage());
        }
    }

    /**
     * Reloads the model from its source, discarding edits held in it; errors are only logged.
     */
    public void reset() {
        ScheduleModel mod = getModel();
        try {
            mod.retrieve(null);
        } catch (Exception ex) {
            CSDebug.logln("reset() get exception:" + ex.getMessage());
        }
    }
}
